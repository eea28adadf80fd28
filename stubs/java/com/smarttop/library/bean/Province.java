package com.smarttop.library.bean;

/** Stand-in for the province bean of the smarttop address selector (com.smarttop.library). */
public class Province {
    public int id;
    public String code;
    public String name;

}
