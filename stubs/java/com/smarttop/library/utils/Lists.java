package com.smarttop.library.utils;

import java.util.List;

/** Stand-in for the smarttop address selector's list helper (com.smarttop.library). */
public class Lists {
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean notEmpty(List<?> list) {
        return !isEmpty(list);
    }
}
