/*
 * Collects device, network and locale details into a bean of request parameters, each field
 * readable and writable through a plain getter and setter. The short constructor sets only the
 * fixed ids, the encoded Android ID, os, the tablet flag, icc, the requested count and the IP, and
 * leaves every other field at null or zero. The long constructor assigns every field from its
 * arguments, Build, the default display, ConnectivityManager, the default TimeZone and AdUtils.
 * Both constructors read Settings.Secure through the context, so the context must be non-null.
 */
package com.zendanex.flipfont.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.zendanex.flipfont.util.AdUtils;
import com.zendanex.flipfont.util.StringUtils;

import java.util.TimeZone;

public class FontPreviewRequest {

    private long sid; // 广告位服务id
    private long aid; // app_id
    private String udid; // 由android_id生成的设备id
    private int os; // 1 Android
    private int dt; // 设备类型：0 phone；1 平板
    /**
     * Value from AdUtils.getIcc(context), set by both constructors.
     */
    private String icc;
    /**
     * Count passed as number to either constructor; it is not validated, so zero or negative
     * values pass through unchanged.
     */
    private int adnum;
    /**
     * Taken from AdUtils.getIpAddress() once at construction and not refreshed afterwards.
     */
    private String ip;
    private String av;
    /**
     * sv and osv hold the same SDK level, as a String and as an int, e.g. "23" and 23; only the
     * long constructor sets them.
     */
    private String sv;
    private int osv;
    private String dmf;
    private String dml;
    private String dpd;
    /**
     * Configuration orientation: 1 for portrait, 2 for landscape, 0 if undefined.
     */
    private int so;
    /**
     * Display density scale factor, e.g. 1.0 at 160 dpi and 2.0 at 320 dpi.
     */
    private float ds;
    private String mcc;
    private String mnc;
    private String cn;
    /**
     * Set to -1 when there is no usable network, otherwise to the ConnectivityManager type of the
     * active network.
     */
    private int nt;
    private String q;
    /**
     * lat, lot and lac are 0 after either constructor; only their setters can give them other
     * values.
     */
    private float lat;
    private float lot;
    private float lac;
    private String tz;
    /**
     * 1 when AdUtils.hasGooglePlay reports true, else 0; only the long constructor sets it.
     */
    private int dg;
    private String pkg;

    public FontPreviewRequest(Context context, int number) {
        sid = 611;
        aid = 577;
        // 获取android id
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The raw Android ID is not stored; only the result of StringUtils.encode goes into udid.
        udid = StringUtils.encode(androidId);
        os = 1;
        // 是否平板
        dt = AdUtils.isTablet(context) ? 1 : 0;
        icc = AdUtils.getIcc(context);
        adnum = number;
        ip = AdUtils.getIpAddress();
    }


    /**
     * The string arguments are copied as given, with no null checks; everything else is read from
     * the device at construction time.
     */
    public FontPreviewRequest(Context context, String av, String dmf, String dml,
            String dpd, String mcc, String mnc, String q, int number) {
        this.av = av;
        sid = 611;
        aid = 577;
        sv = String.valueOf(Build.VERSION.SDK_INT);
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        udid = StringUtils.encode(androidId);
        os = 1;
        osv = Build.VERSION.SDK_INT;
        // 是否平板
        dt = AdUtils.isTablet(context) ? 1 : 0;
        this.dmf = dmf;
        this.dml = dml;
        this.dpd = dpd;
        // 横竖屏
        so = context.getResources().getConfiguration().orientation;
        // 密度
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics fills dm in place with the default display's metrics, and only density is
        // kept from it.
        display.getMetrics(dm);
        ds = dm.density;
        this.mcc = mcc;
        this.mnc = mnc;
        icc = AdUtils.getIcc(context);
        // 主板名
        cn = Build.BOARD;
        // 网络
        NetworkInfo networkInfo = null;
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = manager.getActiveNetworkInfo();
        }
        // A missing active network and one reported unavailable both become -1; otherwise
        // getType() gives the platform constant, e.g. 0 for mobile and 1 for Wi-Fi.
        if (networkInfo == null || !networkInfo.isAvailable()) {
            nt = -1;
        } else {
            nt = networkInfo.getType();
        }
        this.q = q;
        // 纬度
        lat = 0;
        // 经度
        lot = 0;
        lac = 0;
        // 时区
        tz = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        // 是否是google play
        dg = AdUtils.hasGooglePlay(context) ? 1 : 0;
        adnum = number;
        ip = AdUtils.getIpAddress();
        // Set explicitly to null here, so setPkg is the only way to fill it.
        pkg = null;
    }


    public int getAdnum() {
        return adnum;
    }


    public long getAid() {
        return aid;
    }


    public String getAv() {
        return av;
    }


    public String getCn() {
        return cn;
    }


    public int getDg() {
        return dg;
    }


    public String getDmf() {
        return dmf;
    }


    public String getDml() {
        return dml;
    }


    public String getDpd() {
        return dpd;
    }


    public float getDs() {
        return ds;
    }


    public int getDt() {
        return dt;
    }


    public String getIcc() {
        return icc;
    }


    public String getIp() {
        return ip;
    }


    public float getLac() {
        return lac;
    }


    public float getLat() {
        return lat;
    }


    public float getLot() {
        return lot;
    }


    public String getMcc() {
        return mcc;
    }


    public String getMnc() {
        return mnc;
    }


    public int getNt() {
        return nt;
    }


    public int getOs() {
        return os;
    }


    public int getOsv() {
        return osv;
    }


    public String getPkg() {
        return pkg;
    }


    public String getQ() {
        return q;
    }


    public long getSid() {
        return sid;
    }


    public int getSo() {
        return so;
    }


    public String getSv() {
        return sv;
    }


    public String getTz() {
        return tz;
    }


    public String getUdid() {
        return udid;
    }


    public void setAdnum(int adnum) {
        this.adnum = adnum;
    }


    public void setAid(long aid) {
        this.aid = aid;
    }


    public void setAv(String av) {
        this.av = av;
    }


    public void setCn(String cn) {
        this.cn = cn;
    }


    public void setDg(int dg) {
        this.dg = dg;
    }


    public void setDmf(String dmf) {
        this.dmf = dmf;
    }


    public void setDml(String dml) {
        this.dml = dml;
    }


    public void setDpd(String dpd) {
        this.dpd = dpd;
    }


    public void setDs(float ds) {
        this.ds = ds;
    }


    public void setDt(int dt) {
        this.dt = dt;
    }


    public void setIcc(String icc) {
        this.icc = icc;
    }


    public void setIp(String ip) {
        this.ip = ip;
    }


    public void setLac(float lac) {
        this.lac = lac;
    }


    public void setLat(float lat) {
        this.lat = lat;
    }


    public void setLot(float lot) {
        this.lot = lot;
    }


    public void setMcc(String mcc) {
        this.mcc = mcc;
    }


    public void setMnc(String mnc) {
        this.mnc = mnc;
    }


    public void setNt(int nt) {
        this.nt = nt;
    }


    public void setOs(int os) {
        this.os = os;
    }


    public void setOsv(int osv) {
        this.osv = osv;
    }


    public void setPkg(String pkg) {
        this.pkg = pkg;
    }


    public void setQ(String q) {
        this.q = q;
    }


    public void setSid(long sid) {
        this.sid = sid;
    }


    public void setSo(int so) {
        this.so = so;
    }


    public void setSv(String sv) {
        this.sv = sv;
    }


    public void setTz(String tz) {
        this.tz = tz;
    }


    public void setUdid(String udid) {
        this.udid = udid;
    }

}
