/*
 * Directions an engine move can take. Engines refuse a direction their board does not use: a NORTH
 * move on the hexagonal board returns false.
 */
package com.vallavio.game.twentyfortyenght.game;

/**
 * The directions a move can take. The square boards use the four straight ones; the hexagonal
 * board uses east and west and the four diagonals.
 */
public enum Direction {
    NORTH,
    EAST,
    SOUTH,
    WEST,
    NORTHEAST,
    NORTHWEST,
    SOUTHEAST,
    SOUTHWEST
}
