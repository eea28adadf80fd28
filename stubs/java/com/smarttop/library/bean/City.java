package com.smarttop.library.bean;

/** Stand-in for the city bean of the smarttop address selector (com.smarttop.library). */
public class City {
    public int id;
    public String code;
    public String name;
    public int province_id;
}
