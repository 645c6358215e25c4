/*
 * Immutable holder for one int, fixed at construction.
 */
package com.ElbeRel.CandySelfieCamera.utils;

public class Model {
    public final int drawableId;

    public Model(int drawableId) {
        this.drawableId = drawableId;
    }
}
