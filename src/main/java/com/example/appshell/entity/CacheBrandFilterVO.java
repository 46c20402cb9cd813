/*
 * Holds one brand entry for filtering: a numeric brand_id, brand_code, brand_name, level and logo,
 * each with a plain getter and a void setter. The setters store values as given, with no checks
 * for null or duplicates, and brand_id defaults to 0.
 */
package com.example.appshell.entity;

public class CacheBrandFilterVO {
    private int brand_id;
    private String brand_code;
    private String brand_name;
    private String level;
    private String logo;

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_code() {
        return brand_code;
    }

    public void setBrand_code(String brand_code) {
        this.brand_code = brand_code;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
