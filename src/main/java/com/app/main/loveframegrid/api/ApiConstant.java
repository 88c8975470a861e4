/*
 * Endpoint names that PhotoCopyright joins into request URLs and hashes into their tokens.
 */
package com.app.main.loveframegrid.api;

public class ApiConstant {
    public static String API_GetAllFrame = "GetAllFrame";
    public static String API_Trending = "Trending";
    public static String API_GetLovelyFrame = "GetLovelyFrame";
    public static String API_GetFunnyFrame = "GetFunnyFrame";
}
