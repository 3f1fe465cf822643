/*
 * Callback contract for reacting to a detected device shake.
 */
package com.RalriNor.LottoTastic;

public interface AccelerationListener 
{
	public abstract void performAcceleration();
	
}
