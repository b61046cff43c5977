/*
 * Holds a single public, mutable static string field named channel.
 */
package com.dalrilin.emfmeter.electromegnaticfield;

public class ConfigUrls {

    public static String channel = "Jane+Doe";

}
