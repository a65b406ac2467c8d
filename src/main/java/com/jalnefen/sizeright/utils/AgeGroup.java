/*
 * Pairs each age band with a display label and a numeric id, and maps an id back to its label.
 */
package com.jalnefen.sizeright.utils;

public enum  AgeGroup {

    KIDS("Below 12",1),
    ADULT("12 or Above",2);

    private final String name;
    private final int id;

    AgeGroup(final String text, int id) {
        this.name = text;
        this.id = id;
    }

    public String getValue() {
        return name;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Scans values(): id 2 yields "12 or Above", and an id that matches nothing, such as 0, yields
     * an empty string.
     */
    public static String getNameByCode(int id){

        for(AgeGroup name: values()){

             if(id ==  name.getId()){

                 return  name.getValue();
             }

        }

        return "";

    }

}
