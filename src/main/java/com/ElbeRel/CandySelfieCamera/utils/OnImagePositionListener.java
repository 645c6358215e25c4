/*
 * Callback interface receiving one int position through getPosition.
 */
package com.ElbeRel.CandySelfieCamera.utils;

public interface OnImagePositionListener {
    void getPosition(int position);
}
