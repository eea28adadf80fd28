package me.yokeyword.indexablerv;

/** Stand-in for indexablerecyclerview's entry (me.yokeyword.indexablerv): the text it is indexed by. */
public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
