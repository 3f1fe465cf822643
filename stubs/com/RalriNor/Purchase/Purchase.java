// Stand-in for an owned billing purchase: the billing stand-in never makes one.
package com.RalriNor.Purchase;

public class Purchase {
}
