/*
 * Declares a class with no fields, methods or behaviour.
 */
package com.weldelio.activity;

final class EmptyHolder
{
}
