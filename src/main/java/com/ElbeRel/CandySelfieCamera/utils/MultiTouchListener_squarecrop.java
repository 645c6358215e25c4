package com.ElbeRel.CandySelfieCamera.utils;

/**
 * The square tool's picture moves and scales as the text does: with one finger and a pinch.
 */
public class MultiTouchListener_squarecrop extends MultiTouchListener {
}
