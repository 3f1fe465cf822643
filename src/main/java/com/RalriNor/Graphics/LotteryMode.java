package com.RalriNor.Graphics;

// Notifies GraphicsController that we are now drawing regular balls or mega balls 
enum LotteryMode 
{
	/**
	 * Normal is the starting mode; MegaBall follows once every normal result is chosen.
	 */
	Normal,
	MegaBall;
}
