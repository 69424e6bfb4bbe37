/*
 * Declares an empty package-private class that holds no fields, methods or state.
 */
package com.belvarel.mods;

class TokenKindSwitchMap2 {

}
