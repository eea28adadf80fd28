/*
 * Spells decimal number strings as Chinese numeral text. toChineseAmount does the main work,
 * writing formal numerals with place units for each four-digit group and reading decimals digit by
 * digit. toChineseYuan splits a currency amount into its integer part and its first two decimal
 * digits, using digitAt to pick each digit and toChineseAmount to spell every part.
 * toChineseDigits only swaps each ASCII digit for an ordinary numeral.
 */
package com.braderex.yunapp.util;

public  class ChineseNumberUtil {
    /**
     * Indexed by digit value; index 0 is the zero that toChineseAmount returns for empty input and
     * that toChineseYuan compares against.
     */
    private static final String[] FORMAL_DIGITS = new String[]{"零","壹","贰","叁","肆","伍","陆","柒","捌","玖"};
    private static final String[] DIGITS = new String[]{"〇","一","二","三","四","五","六","七","八","九"};
    /**
     * Indexed by a digit's distance from the lowest place of its four-digit group.
     */
    private static final String[] UNITS = new String[]{"","拾","佰","仟"};
    //货币大写金额格式

    //把 strNumeric 用阿拉伯数字表示的数字，转换成金额使用的中文大写数字
    public static String toChineseAmount(String strNumeric)
    {
        String strChinese = "";    //返回时的中文数字串
        String strIntegerPart;           //整数部分数字
        String strDecimalPart;           //小数部分数字

        int i = 0;

        int len = 0;
        strNumeric = strNumeric.trim();
        len = strNumeric.length();

        //扫描字串，获得整数和小数两部分的位数
        int integralLen = strNumeric.indexOf('.');
        if(integralLen == -1){	//没有小数部分
            integralLen = len;
        }else{	//处理小数部分
            // Trailing zeros and then a bare point are cut while integralLen stays put: "12.50"
            // becomes "12.5", and "12.00" becomes "12", where integralLen equals len so no decimal
            // part is taken.
            i = len - 1;
            //滤去小数部分低位的0
            while(i > 0 && strNumeric.charAt(i) == '0') i--;
            //去掉末尾的小数点
            if(strNumeric.charAt(i) == '.') i--;
            if(i != len - 1){   //滤去了某些小数位，新整理一次字符串
                strNumeric = strNumeric.substring(0, i+1);
                len = strNumeric.length();
            }
        }

        if(len < 1){//长度为0的错误数字串
            strChinese = FORMAL_DIGITS[0];  //“零”
            return strChinese;
        }else{
            i = 0;
            if(strNumeric.charAt(i) == '-'){ //是负数
                strChinese += "负";
                i++;
            }

            strIntegerPart = strNumeric.substring(i, integralLen);
            //有小数部分，就统计出小数部分的位数
            strDecimalPart = "";
            if(integralLen + 1 < len){   //存在有效的小数位
                strDecimalPart = strNumeric.substring(integralLen + 1);
            }

            //对整数部分的处理
            //滤去整数部分高位的0
            len = strIntegerPart.length();
            for(i = 0; i < len; i++){
                if(strIntegerPart.charAt(i) != '0') break;
            }
            if(i > 0){
                strIntegerPart = strIntegerPart.substring(i);
            }

            //再一次处理整数部分的有效位数
            len = strIntegerPart.length();
            // An all-zero integer part strips to empty and lands in the else branch as a single
            // zero.
            if(len > 0)
            {
                boolean bGroupZero = false;//本组是否全为0
                boolean bLastGroupZero = false;//在前一组中按位扫描的结果
                int nWords = 0, nStep = 0;
                int pos = 0;//当前扫描的位置

                // For "123456", nWords 1 and nStep 2 make the first group "12" (units 拾 then none)
                // plus 万, then "3456", giving 壹拾贰万叁仟肆佰伍拾陆.
                nWords = (len - 1) % 4;//一组中的起始扫描位数
                nStep = (len - 1) / 4 + 1;//整数部分所用的组数,一组10000

                while(nStep > 0)
                {//为了更精确地进行扫描，一组一组地扫描
                    // Zeros collapse to one zero written just before the next nonzero digit, so a
                    // group's trailing zeros add nothing; seeding from the last group's flag makes
                    // a group after an all-zero group open with a zero.
                    boolean bLastZero = bGroupZero;//上一位是否为0
                    bGroupZero = true;
                    while(nWords >= 0)
                    {
                        if(strIntegerPart.charAt(pos) != '0')
                        {//需要处理的不等于0的字节
                            if(bLastZero)
                                strChinese += FORMAL_DIGITS[0];//“零”
                            // A non-digit such as ',' gives a negative index and throws.
                            strChinese += FORMAL_DIGITS[(byte)strIntegerPart.charAt(pos)-'0'] + UNITS[nWords];//原数对应的中文数字字符串
                            bLastZero = false;//本位不为0
                            bGroupZero = false;
                        }else{
                            bLastZero = true;//本位为0
                        }
                        nWords--;
                        pos++;
                    }

                    if(nStep % 2 == 0){//偶数组添“万”
                        if(!bGroupZero)	//本组不全为0时添“万”
                            strChinese += "万";
                    }else{	//奇数组按需添“亿”
                        // Odd groups append 亿 nStep/2 times: none for the lowest group, one for
                        // nStep 3, two for nStep 5; this is skipped when this group and the one
                        // before are both all zero.
                        if(bGroupZero && bLastGroupZero){//本组和前一组同时为0，则忽略一组
                        }else{
                            for(int k = 0; k < nStep / 2; k++)
                                strChinese += "亿";	//按组添“亿”
                        }
                    }
                    bLastGroupZero = bGroupZero;//供下一组参考
                    nStep--;
                    nWords = 3;
                }
            }else{
                strChinese += FORMAL_DIGITS[0];//“零”
            }

            //小数部分按位处理
            len = strDecimalPart.length();
            if(len > 0){
                strChinese += "点";
                for(i = 0; i < len; i++){
                    strChinese += FORMAL_DIGITS[(byte)strDecimalPart.charAt(i)-'0'];
                }
            }
        }
        return strChinese;
    }

    //取一个小数的第i位的数字（i＜0等于求小数位，i＞0 求整数位
    public static char digitAt(String strNumber, int nIndex)
    {
        char chRet;
        int nLen = 0, nIntegralLen = 0, nPos = 0;
        nLen = strNumber.length();

        //扫描字串，获得整数和小数两部分的位数
        for(nIntegralLen=0;nIntegralLen<nLen;nIntegralLen++)
        {
            if(strNumber.charAt(nIntegralLen) == '.') break;
        }
        if(nIndex<0)
        {
            // For "12.34", index -1 gives '3', -2 gives '4', 0 gives '2' and 1 gives '1'.
            nPos = nIntegralLen-nIndex;
        }
        else
        {
            nPos = nIntegralLen-nIndex-1;
        }
        // Positions outside the string read as '0', so absent decimals count as zero.
        if((nPos<0) || (nPos>=nLen))
        {
            chRet = '0';
        }
        else
        {
            chRet = strNumber.charAt(nPos);
        }
        return chRet;
    }
    //把 strNumeric表示的数字，转换成人民币的中文大写形式
    public static String toChineseYuan(String strNumeric)
    {
        String strChinese = "";
        String strPart = "";

        // toChineseAmount("0") returns the formal zero, since that integer part strips to empty,
        // which is what the check below compares.
        strPart = toChineseAmount(String.valueOf(digitAt(strNumeric,-1)));  //人民币的角
        strChinese = strPart;
        strPart = toChineseAmount(String.valueOf(digitAt(strNumeric,-2)));    //人民币的分
        // Decimals past the second are ignored; "12.5" takes the else branch and yields 壹拾贰元伍角零分.
        if(FORMAL_DIGITS[0].equals(strChinese) && FORMAL_DIGITS[0].equals(strPart)) //无角无分
        {
            strPart = strNumeric;
            if(strNumeric.indexOf('.') >= 0){  //有小数
                strPart = strNumeric.substring(0, strNumeric.indexOf('.')) ;
            }
            strPart = toChineseAmount(strPart);     //人民币的元
            strChinese = strPart + "元整";
        }
        else
        {
            strPart = strNumeric;
            if(strNumeric.indexOf('.') >= 0){  //有小数
                strPart = strNumeric.substring(0, strNumeric.indexOf('.'));
            }

            strPart = toChineseAmount(strPart);
            strChinese = strPart + "元";

            strPart = toChineseAmount(String.valueOf(digitAt(strNumeric,-1)));  //人民币的角
            strChinese += strPart + "角";
            strPart = toChineseAmount(String.valueOf(digitAt(strNumeric,-2)));   //人民币的分
            strChinese += strPart + "分";
        }
        return strChinese;
    }
    //把阿拉伯数字表示的字符串转化成相应的汉语数字表示
    //例如：字符串“1234”可转换成“一二三四”，可以表示电话号码、门牌号码等
    public static String toChineseDigits(String strNumeric)
    {
        String strResult = "";

        int i = 0;
        strNumeric = strNumeric.trim();
        int len = strNumeric.length();

        if(len < 1){//长度为0的错误数字串
            strResult = DIGITS[0];  //“零”
        }else{
            // Non-digits such as '-' pass through unchanged.
            for(i=0;i<len;i++){
                if(strNumeric.charAt(i) >='0' && strNumeric.charAt(i) <= '9'){
                    strResult += DIGITS[strNumeric.charAt(i)-'0'];
                }else{
                    strResult += strNumeric.charAt(i);
                }
            }
        }
        return strResult;
    }
}
