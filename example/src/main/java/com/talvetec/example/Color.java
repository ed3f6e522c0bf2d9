/*
 * The three colour values that the Example bean's fields choose from.
 */
package com.talvetec.example;

public enum Color {
	RED, GREEN, BLUE
}
