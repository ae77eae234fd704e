package com.altavex.hkb_andriod.adapter;

/**
 * Named only as the type of a WelfareDetailAdapter field that is never set or read.
 */
public class WelfareDetailImageAdapter {
}
