/*
 * Process-wide static state: the signed-in Users object, a few app-level strings, and nested
 * interfaces holding fixed choice lists. SignOut replaces users with an empty Users, and
 * VerifyUser reads its id and fields. Anything that reads users relies on it being set beforehand.
 */
package com.dordatix.lead.utils.models;

public class AppStatic {
    public static String APK_NAME="app_lead_master.apk";
    /**
     * A single shared reference, public and mutable, so any class can replace it directly or
     * through setUsers.
     */
    public static Users users;
    public static String APP_LOG="APP_LOG";
    public static String APK_URL="";


    public static Users getUsers() {
        return users;
    }

    public static void setUsers(Users users) {
        AppStatic.users = users;
    }
    /**
     * True only when the user's access equals "ADMIN" exactly, with case mattering. It
     * dereferences users, so users must not be null when this is called.
     */
    public static boolean IMAdmin(){
        return users.getAccess().equals("ADMIN");
    }

    /**
     * Each array's order is its display order, and its index is the position a caller selects.
     */
    public interface Lead {
        String[] SOURCES = {"Outbound Call", "Inbound Call", "Physical Visit",
                "SMS/Whatsapp", "Email", "India Mart", "Google", "Youtube", "Reference", "Instagram", "Website", "Unknown"
        };
        String[] STATUS = {
                "Need to Contact", "Future Contact", "Contacted", "Demo Done", "Demo Installed","Installed", "Junk Lead"
        };
        String[] INDUSTRY = {
                "RetailStore", "GeneralStore", "Supermarket", "Pharmacy", "WineShop", "Restaurant", "Jewellery",
                "Optical", "Cosmetics", "Toy-Gift-Pet", "Garment-Shoes", "Hardware-Sanitary", "Electrical", "Electronics",
                "Mobile-Computer", "FMCG", "BookStore","Unknown/Other"
        };

    }
    public  interface  ActiVT{
        String[] TYPES={
                "Call", "Demo", "Installation", "Support","Physical Visit",
                "SMS/Whatsapp","Email", "Friendly Call","Reminder Message","Promotion"
        };
    }
    public interface Contacts{
        String[] DESIGNATION={"ADMIN","USER"};
    }

    public interface Company{
        String[] APP_NAMES={"DordaTix","DordaTixERP","TIPPLE-LITE","RETAIL-STUDIO","BEVERAGE","VISION-STUDIO","MEDX","PUBAPP"};
    }

}
