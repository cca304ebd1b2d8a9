/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.talsarex.bigdoctor.module;

public class VersionInfo {
}
