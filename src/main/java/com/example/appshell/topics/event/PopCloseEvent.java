/*
 * Declares an empty class with no fields or methods.
 */
package com.example.appshell.topics.event;

public class PopCloseEvent {
}
