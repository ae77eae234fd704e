/*
 * Declares CourseVideoDetailAdapter with no fields, methods or supertype other than Object.
 */
package com.altavex.hkb_andriod.adapter;

public class CourseVideoDetailAdapter {

}
