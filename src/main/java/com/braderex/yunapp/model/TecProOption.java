/*
 * Plain mutable holder for one option setting: some scalar columns, a raw JSON string, and a
 * nested Page of paging and condition values. Every value is read and written through a
 * getter/setter pair that does no checking. Page and Options are inner classes, not static ones,
 * so code outside an instance must create them as option.new Page() or option.new Options().
 */
package com.braderex.yunapp.model;

public class TecProOption {

    /**
     * This is an int here, while Page.dbkey is a String, so the two values cannot be compared or
     * copied without a conversion.
     */
    private int dbkey;
    private int display;
    private String field;
    private String fieldName;
    private int id;
    /**
     * Kept as raw JSON text; nothing in this class parses it into Options objects, so any
     * conversion is left to the caller.
     */
    private String optionsJson;
    /**
     * Stays null until setPage is called, so callers must check for null before reading its
     * fields.
     */
    private Page page;

    public int getDbkey() {
        return dbkey;
    }

    public int getDisplay() {
        return display;
    }

    public String getField() {
        return field;
    }

    public String getFieldName() {
        return fieldName;
    }

    public int getId() {
        return id;
    }

    public String getOptionsJson() {
        return optionsJson;
    }

    public Page getPage() {
        return page;
    }

    public void setDbkey(int dbkey) {
        this.dbkey = dbkey;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOptionsJson(String optionsJson) {
        this.optionsJson = optionsJson;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public class Page {

        private String dbkey;
        private int firstResult;
        private int count;
        private String condition;
        private boolean and;
        private boolean disabled;

        public String getCondition() {
            return condition;
        }

        public int getCount() {
            return count;
        }

        public String getDbkey() {
            return dbkey;
        }

        public int getFirstResult() {
            return firstResult;
        }

        public boolean isAnd() {
            return and;
        }

        public boolean isDisabled() {
            return disabled;
        }

        public void setAnd(boolean and) {
            this.and = and;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setDbkey(String dbkey) {
            this.dbkey = dbkey;
        }

        public void setDisabled(boolean disabled) {
            this.disabled = disabled;
        }

        public void setFirstResult(int firstResult) {
            this.firstResult = firstResult;
        }
    }

    /**
     * No field of TecProOption holds this type, and each instance still needs an enclosing
     * TecProOption to be created with new.
     */
    public class Options {
        private String text;
        private String value;
        private boolean checked;

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
