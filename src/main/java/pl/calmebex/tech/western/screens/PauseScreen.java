/*
 * Declares a class with no fields, methods or supertype of its own.
 */
package pl.calmebex.tech.western.screens;

public class PauseScreen {
}
