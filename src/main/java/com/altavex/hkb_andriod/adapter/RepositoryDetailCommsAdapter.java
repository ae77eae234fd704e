/*
 * Declares a class with no members, state or behaviour.
 */
package com.altavex.hkb_andriod.adapter;

public class RepositoryDetailCommsAdapter {
}
