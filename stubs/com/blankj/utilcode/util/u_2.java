// Stand-in for utilcode's obfuscated RomUtils.RomInfo: a ROM's name (b) and version (c).
package com.blankj.utilcode.util;

public class u_2 {
    public String b;
    public String c;

    @Override
    public String toString() {
        return "RomInfo{name=" + b + ", version=" + c + "}";
    }
}
