// Stand-in for the game's own library (stubs/).
package com.mojang.realmsclient.gui;

public enum ChatFormatting {
    GREEN('a'), RED('c'), GOLD('6');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
