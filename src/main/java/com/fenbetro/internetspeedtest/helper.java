/*
 * Supplies a lookup table from two-letter lowercase codes to English country and territory names.
 * getCountryMap builds the whole table on every call, keeps it in the hmap field, and returns that
 * same map object. The field is read nowhere else in this class, so callers use the table only
 * through the returned map. They look up a name with get and receive null for any code not listed.
 */
package com.fenbetro.internetspeedtest;

import java.util.HashMap;

/**
 * Plain holder class with no constructor of its own, so Java supplies the implicit no-argument
 * one. Each instance owns one hmap field, which starts as null and is filled only by
 * getCountryMap.
 */
public class helper{
    /**
     * Holds the map from the most recent getCountryMap call and stays null until the first call.
     * The returned map and this field are the same object, so a caller who adds or removes entries
     * also changes what the field holds, until the next call replaces it.
     */
    private HashMap<String, String> hmap;

    /**
     * Returns a fresh HashMap of a few hundred code-to-name entries on every call; nothing is
     * cached between calls. Lookups are case-sensitive because String keys match by equals, so
     * get("us") yields "United States" but get("US") yields null. Callers who need the table often
     * should keep the returned map rather than call again, since each call reallocates and refills
     * it.
     */
    public HashMap<String,String>getCountryMap(){
        // A new map is assigned before any put, so entries from an earlier call, including ones a
        // caller added, never carry over. Any reference a caller kept from an earlier call still
        // points at the old map, which no longer matches the field.
        hmap=new HashMap<>();
        // Each entry maps a two-character lowercase key to a display name. If the same key were
        // put twice, HashMap would keep only the later value.
        hmap.put("af","Afghanistan");
        hmap.put("al","Albania");
        hmap.put("dz","Algeria");
        hmap.put("as","American Samoa");
        hmap.put("ad","Andorra");
        hmap.put("ao","Angola");
        hmap.put("ai","Anguilla");
        hmap.put("aq","Antarctica");
        hmap.put("ag","Antigua and Barbuda");
        hmap.put("ar","Argentina");
        hmap.put("am","Armenia");
        hmap.put("aw","Aruba");
        hmap.put("au","Australia");
        hmap.put("at","Austria");
        hmap.put("az","Azerbaijan");
        hmap.put("bs","Bahamas");
        hmap.put("bh","Bahrain");
        hmap.put("bd","Bangladesh");
        hmap.put("bb","Barbados");
        hmap.put("by","Belarus");
        hmap.put("be","Belgium");
        hmap.put("bz","Belize");
        hmap.put("bj","Benin");
        hmap.put("bm","Bermuda");
        hmap.put("bt","Bhutan");
        hmap.put("bo","Bolivia");
        hmap.put("bq","Bonaire");
        hmap.put("ba","Bosnia and Herzegovina");
        hmap.put("bw","Botswana");
        hmap.put("bv","Bouvet Island");
        hmap.put("br","Brazil");
        hmap.put("io","British Indian Ocean Territory");
        hmap.put("bn","Brunei Darussalam");
        hmap.put("bg","Bulgaria");
        hmap.put("bf","Burkina Faso");
        hmap.put("bi","Burundi");
        hmap.put("kh","Cambodia");
        hmap.put("cm","Cameroon");
        hmap.put("ca","Canada");
        hmap.put("cv","Cape Verde");
        hmap.put("ky","Cayman Islands");
        hmap.put("cf","Central African Republic");
        hmap.put("td","Chad");
        hmap.put("cl","Chile");
        hmap.put("cn","China");
        hmap.put("cx","Christmas Island");
        hmap.put("cc","Cocos (Keeling) Islands");
        hmap.put("co","Colombia");
        hmap.put("km","Comoros");
        hmap.put("cg","Congo");
        // Entries are not strictly alphabetical by name; for example, this code follows "cg" for
        // Congo. That placement has no effect, because a HashMap neither looks up nor iterates by
        // insertion order.
        hmap.put("cd","Democratic Republic of the Congo");
        hmap.put("ck","Cook Islands");
        hmap.put("cr","Costa Rica");
        hmap.put("hr","Croatia");
        hmap.put("cu","Cuba");
        hmap.put("cw","Curacao");
        hmap.put("cy","Cyprus");
        hmap.put("cz","Czech Republic");
        hmap.put("ci","Cote d'Ivoire");
        hmap.put("dk","Denmark");
        hmap.put("dj","Djibouti");
        hmap.put("dm","Dominica");
        hmap.put("do","Dominican Republic");
        hmap.put("ec","Ecuador");
        hmap.put("eg","Egypt");
        hmap.put("sv","El Salvador");
        hmap.put("gq","Equatorial Guinea");
        hmap.put("er","Eritrea");
        hmap.put("ee","Estonia");
        hmap.put("et","Ethiopia");
        hmap.put("fk","Falkland Islands (Malvinas)");
        hmap.put("fo","Faroe Islands");
        hmap.put("fj","Fiji");
        hmap.put("fi","Finland");
        hmap.put("fr","France");
        hmap.put("gf","French Guiana");
        hmap.put("pf","French Polynesia");
        hmap.put("tf","French Southern Territories");
        hmap.put("ga","Gabon");
        hmap.put("gm","Gambia");
        hmap.put("ge","Georgia");
        hmap.put("de","Germany");
        hmap.put("gh","Ghana");
        hmap.put("gi","Gibraltar");
        hmap.put("gr","Greece");
        hmap.put("gl","Greenland");
        hmap.put("gd","Grenada");
        hmap.put("gp","Guadeloupe");
        hmap.put("gu","Guam");
        hmap.put("gt","Guatemala");
        hmap.put("gg","Guernsey");
        hmap.put("gn","Guinea");
        hmap.put("gw","Guinea-Bissau");
        hmap.put("gy","Guyana");
        hmap.put("ht","Haiti");
        hmap.put("hm","Heard Island and McDonald Mcdonald Islands");
        hmap.put("va","Holy See (Vatican City State)");
        hmap.put("hn","Honduras");
        hmap.put("hk","Hong Kong");
        hmap.put("hu","Hungary");
        hmap.put("is","Iceland");
        hmap.put("in","India");
        hmap.put("id","Indonesia");
        hmap.put("ir","Iran, Islamic Republic of");
        hmap.put("iq","Iraq");
        hmap.put("ie","Ireland");
        hmap.put("im","Isle of Man");
        hmap.put("il","Israel");
        hmap.put("it","Italy");
        hmap.put("jm","Jamaica");
        hmap.put("jp","Japan");
        hmap.put("je","Jersey");
        hmap.put("jo","Jordan");
        hmap.put("kz","Kazakhstan");
        hmap.put("ke","Kenya");
        hmap.put("ki","Kiribati");
        hmap.put("kp","Korea, Democratic People's Republic of");
        hmap.put("kr","Korea, Republic of");
        hmap.put("kw","Kuwait");
        hmap.put("kg","Kyrgyzstan");
        hmap.put("la","Lao People's Democratic Republic");
        hmap.put("lv","Latvia");
        hmap.put("lb","Lebanon");
        hmap.put("ls","Lesotho");
        hmap.put("lr","Liberia");
        hmap.put("ly","Libya");
        hmap.put("li","Liechtenstein");
        hmap.put("lt","Lithuania");
        hmap.put("lu","Luxembourg");
        hmap.put("mo","Macao");
        hmap.put("mk","Macedonia, the Former Yugoslav Republic of");
        hmap.put("mg","Madagascar");
        hmap.put("mw","Malawi");
        hmap.put("my","Malaysia");
        hmap.put("mv","Maldives");
        hmap.put("ml","Mali");
        hmap.put("mt","Malta");
        hmap.put("mh","Marshall Islands");
        hmap.put("mq","Martinique");
        hmap.put("mr","Mauritania");
        hmap.put("mu","Mauritius");
        hmap.put("yt","Mayotte");
        hmap.put("mx","Mexico");
        hmap.put("fm","Micronesia, Federated States of");
        hmap.put("md","Moldova, Republic of");
        hmap.put("mc","Monaco");
        hmap.put("mn","Mongolia");
        hmap.put("me","Montenegro");
        hmap.put("ms","Montserrat");
        hmap.put("ma","Morocco");
        hmap.put("mz","Mozambique");
        hmap.put("mm","Myanmar");
        hmap.put("na","Namibia");
        hmap.put("nr","Nauru");
        hmap.put("np","Nepal");
        hmap.put("nl","Netherlands");
        hmap.put("nc","New Caledonia");
        hmap.put("nz","New Zealand");
        hmap.put("ni","Nicaragua");
        hmap.put("ne","Niger");
        hmap.put("ng","Nigeria");
        hmap.put("nu","Niue");
        hmap.put("nf","Norfolk Island");
        hmap.put("mp","Northern Mariana Islands");
        hmap.put("no","Norway");
        hmap.put("om","Oman");
        hmap.put("pk","Pakistan");
        hmap.put("pw","Palau");
        hmap.put("ps","Palestine, State of");
        hmap.put("pa","Panama");
        hmap.put("pg","Papua New Guinea");
        hmap.put("py","Paraguay");
        hmap.put("pe","Peru");
        hmap.put("ph","Philippines");
        hmap.put("pn","Pitcairn");
        hmap.put("pl","Poland");
        hmap.put("pt","Portugal");
        hmap.put("pr","Puerto Rico");
        hmap.put("qa","Qatar");
        hmap.put("ro","Romania");
        hmap.put("ru","Russian Federation");
        hmap.put("rw","Rwanda");
        hmap.put("re","Reunion");
        hmap.put("bl","Saint Barthelemy");
        hmap.put("sh","Saint Helena");
        hmap.put("kn","Saint Kitts and Nevis");
        hmap.put("lc","Saint Lucia");
        hmap.put("mf","Saint Martin (French part)");
        hmap.put("pm","Saint Pierre and Miquelon");
        hmap.put("vc","Saint Vincent and the Grenadines");
        hmap.put("ws","Samoa");
        hmap.put("sm","San Marino");
        hmap.put("st","Sao Tome and Principe");
        hmap.put("sa","Saudi Arabia");
        hmap.put("sn","Senegal");
        hmap.put("rs","Serbia");
        hmap.put("sc","Seychelles");
        hmap.put("sl","Sierra Leone");
        hmap.put("sg","Singapore");
        hmap.put("sx","Sint Maarten (Dutch part)");
        hmap.put("sk","Slovakia");
        hmap.put("si","Slovenia");
        hmap.put("sb","Solomon Islands");
        hmap.put("so","Somalia");
        hmap.put("za","South Africa");
        hmap.put("gs","South Georgia and the South Sandwich Islands");
        hmap.put("ss","South Sudan");
        hmap.put("es","Spain");
        hmap.put("lk","Sri Lanka");
        hmap.put("sd","Sudan");
        hmap.put("sr","Suriname");
        hmap.put("sj","Svalbard and Jan Mayen");
        hmap.put("sz","Swaziland");
        hmap.put("se","Sweden");
        hmap.put("ch","Switzerland");
        hmap.put("sy","Syrian Arab Republic");
        hmap.put("tw","Taiwan, Province of China");
        hmap.put("tj","Tajikistan");
        // Placed in "t" order by its key even though the name begins with "United". Lookup by key
        // is unaffected.
        hmap.put("tz","United Republic of Tanzania");
        hmap.put("th","Thailand");
        hmap.put("tl","Timor-Leste");
        hmap.put("tg","Togo");
        hmap.put("tk","Tokelau");
        hmap.put("to","Tonga");
        hmap.put("tt","Trinidad and Tobago");
        hmap.put("tn","Tunisia");
        hmap.put("tr","Turkey");
        hmap.put("tm","Turkmenistan");
        hmap.put("tc","Turks and Caicos Islands");
        hmap.put("tv","Tuvalu");
        hmap.put("ug","Uganda");
        hmap.put("ua","Ukraine");
        hmap.put("ae","United Arab Emirates");
        hmap.put("gb","United Kingdom");
        hmap.put("us","United States");
        hmap.put("um","United States Minor Outlying Islands");
        hmap.put("uy","Uruguay");
        hmap.put("uz","Uzbekistan");
        hmap.put("vu","Vanuatu");
        hmap.put("ve","Venezuela");
        hmap.put("vn","Viet Nam");
        // Both Virgin Islands entries sit here beside "vn", ordered by key rather than by name. A
        // list shown by iterating the map therefore comes out in hash order, not alphabetically,
        // so sort the values first if order matters.
        hmap.put("vg","British Virgin Islands");
        hmap.put("vi","US Virgin Islands");
        hmap.put("wf","Wallis and Futuna");
        hmap.put("eh","Western Sahara");
        hmap.put("ye","Yemen");
        hmap.put("zm","Zambia");
        hmap.put("zw","Zimbabwe");
        // Returns the very map stored in the field rather than a copy. Changes a caller makes to
        // the returned map are therefore also visible through hmap.
        return hmap;
    }

    // A void method named like the class, not a constructor.
    public void helper(){}
}
