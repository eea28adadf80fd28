package com.smarttop.library.bean;

/** Stand-in for the street bean of the smarttop address selector (com.smarttop.library). */
public class Street {
    public int id;
    public String code;
    public String name;
    public int county_id;
}
