/*
 * Holds one comparison row: a name with two values side by side. Every setter returns this, so a
 * row can be built in a single chain such as new CompareVO().setName(n).setValue1(a).setValue2(b).
 */
package com.example.appshell.entity;

public class CompareVO {
    private String name;
    private String value1;
    private String value2;

    public String getName() {
        return name;
    }

    public CompareVO setName(String name) {
        this.name = name;
        return this;
    }

    public String getValue1() {
        return value1;
    }

    public CompareVO setValue1(String value1) {
        this.value1 = value1;
        return this;
    }

    public String getValue2() {
        return value2;
    }

    public CompareVO setValue2(String value2) {
        this.value2 = value2;
        return this;
    }
}
