/*
 * Adds nothing to RootSingleResult: a status code, a message and one T.
 */
package com.pelnetro.come2park.entity;

public class HttpSingleResult<T> extends RootSingleResult<T>
{
}
