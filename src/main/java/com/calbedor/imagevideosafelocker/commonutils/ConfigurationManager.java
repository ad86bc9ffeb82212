/*
 * Declares an empty public class that holds no state and defines no behavior.
 */
package com.calbedor.imagevideosafelocker.commonutils;

public class ConfigurationManager {
}
