/*
 * Callback that receives a click carrying an arbitrary object payload.
 */
package com.ElbeRel.CandySelfieCamera.utils;

public interface ICallback {
    void onClick(Object o);
}
