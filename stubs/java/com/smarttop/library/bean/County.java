package com.smarttop.library.bean;

/** Stand-in for the county bean of the smarttop address selector (com.smarttop.library). */
public class County {
    public int id;
    public String code;
    public String name;
    public int city_id;
}
