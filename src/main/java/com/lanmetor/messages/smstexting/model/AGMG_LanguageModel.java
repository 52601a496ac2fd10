/*
 * Describes one language entry as a code, name, title, an int flag and a boolean isTrue. All
 * fields are public and have matching accessors.
 */
package com.lanmetor.messages.smstexting.model;

public class AGMG_LanguageModel {

    public String Name,Title,Code;
    public int flag;
    public boolean isTrue;

    /**
     * The parameters come as code, name, title, while the fields are declared Name, Title, Code.
     * Each parameter is assigned by name, so callers must follow the parameter order.
     */
    public AGMG_LanguageModel(String code, String name, String title, int flag,boolean isTrue) {
        Code = code;
        Name = name;
        Title = title;
        this.flag = flag;
        this.isTrue = isTrue;
    }

    public String getCode() {
        return Code;
    }

    public int getFlag() {
        return flag;
    }

    public String getName() {
        return Name;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isTrue() {
        return isTrue;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * This writes the same field that isTrue() reads.
     */
    public void setTrue(boolean aTrue) {
        isTrue = aTrue;
    }
}
