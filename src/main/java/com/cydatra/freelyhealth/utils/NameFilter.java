/*
 * Directory-listing filter keeping names that end in ".pdf"; the match is case-sensitive, so
 * "A.PDF" is rejected.
 */
package com.cydatra.freelyhealth.utils;

import java.io.File;
import java.io.FilenameFilter;

public class NameFilter implements FilenameFilter{

    //重写的方法
    @Override
    public boolean accept(File dir, String name) {
        //文件名以.pdf结尾时返回true
        return name.endsWith(".pdf");
    }
}
