/*
 * Serializable list of MockData entries. Each entry names a method, a path and parameters, with a
 * mock id and an ismock flag, all as Strings.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class MockList implements Serializable{
    public List<MockData> mocklist;

    public class MockData implements Serializable {
        public String ismock;
        public String method;
        public String mockid;
        public String parameters;
        public String path;
    }
}
