/*
 * Two static checks on a file path or name. isContainsChinese reports whether any character falls
 * in the CJK ideograph range. checkString reports whether every character is an ASCII letter, a
 * digit or one of a few listed symbols. main prints both results for three sample strings.
 */
package com.bririren.ftp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * 
 * 文件路径和文件名 合法性检查
 */
public class FileCheck {
    /**
     * find stops at the first ideograph anywhere in the string, so one such character makes the
     * result true.
     */
    public static boolean isContainsChinese(String str) {
        String regEx = "[\u4e00-\u9fa5]";
        Pattern pat = Pattern.compile(regEx);
        Matcher matcher = pat.matcher(str);
        boolean flg = false;
        if (matcher.find())
            flg = true;
        return flg;
    }
 
    public static boolean checkString(String instr){
        // Each character must occur in checkStr, and the loop stops at the first one that does
        // not. "b a" fails on the space, "b_a-1234" passes, and an empty string returns true.
        String checkStr="ABCDEFGHIJKLMNOPQRSTUVWXYZ-abcdefghijklmnopqrstuvwxyz_0123456789.$#&@()[]^~";
        int iLen = instr.length();
        boolean ret=true;   

       for (int i=0; i<iLen; i++) {
            String single = instr.substring(i,i+1);
            int index=checkStr.indexOf(single);
            if (index == -1) {
                ret = false;
                break;
            }
        }
        return ret;
    }
     public static void main(String[] args) {
             String s = "b可以吗a";
             Boolean bReturn = isContainsChinese(s);
             System.out.println("bReturn ="+bReturn);
             bReturn =checkString(s);
             System.out.println("bReturn ="+bReturn);
             s="b a";
             bReturn = isContainsChinese(s);
             System.out.println("bReturn ="+bReturn);
             bReturn =checkString(s);
             System.out.println("bReturn ="+bReturn);
             s="b_a-1234";
             bReturn = isContainsChinese(s);
             System.out.println("bReturn ="+bReturn);
             bReturn =checkString(s);
             System.out.println("bReturn ="+bReturn);
    }
 }
