/*
 * Declares a class with no fields or methods.
 */
package com.torderex.ModelsCompanion;

public class AdsIdsList {
}
