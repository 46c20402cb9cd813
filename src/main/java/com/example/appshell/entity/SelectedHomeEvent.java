/*
 * Declares no fields or methods; an instance carries only its type.
 */
package com.example.appshell.entity;

public class SelectedHomeEvent {
}
