/*
 * Holds one VPN server record as 15 strings, kept exactly as read, with getters and setters. The
 * VPN_* index constants give each field's column position in a row split on COMMA_DELIMITER, in
 * the same order as the constructor parameters. No field is parsed or checked here, so readers
 * such as IPCell must convert the numeric ones themselves. The class is Serializable, so a record
 * can go through Java serialization whole.
 */
package kim90.trangnguyen.opvnsheild;

import java.io.Serializable;

public class VPNItem implements Serializable {
    /**
     * All fields are raw text. Ping, Speed, Uptime and TotalTraffic hold numbers that are parsed
     * where they are displayed.
     */
    private String HostName;
    private String IP;
    private String Score;
    private String Ping;
    private String Speed;
    private String CountryLong;
    private String CountryShort;
    private String NumVpnSessions;
    private String Uptime;
    private String TotalUsers;
    private String TotalTraffic;
    private String LogType;
    private String Operator;
    private String Message;
    private String OpenVPN_ConfigData_Base64;

    /**
     * A row is split on this single comma; the constants below give the index of each resulting
     * column.
     */
    public static final String COMMA_DELIMITER = ",";
    /**
     * The indices run from 0 to 14 in constructor-parameter order, so a row needs at least 15
     * columns before these indices are valid.
     */
    public static final int VPN_HostName = 0;
    public static final int VPN_IP = 1;
    public static final int VPN_Score = 2;
    public static final int VPN_Ping = 3;
    public static final int VPN_Speed = 4;
    public static final int VPN_CountryLong = 5;
    public static final int VPN_CountryShort = 6;
    public static final int VPN_NumVpnSessions = 7;
    public static final int VPN_Uptime = 8;
    public static final int VPN_TotalUsers = 9;
    public static final int VPN_TotalTraffic = 10;
    public static final int VPN_LogType = 11;
    public static final int VPN_Operator = 12;
    public static final int VPN_Message = 13;
    public static final int VPN_OpenVPN_ConfigData_Base64 = 14;

    /**
     * The parameter order matches the VPN_* indices, so a split row can be passed as columns 0
     * through 14 in sequence. Any argument may be null, since nothing is checked.
     */
    public VPNItem(String HostName, String IP, String Score, String Ping, String Speed, String CountryLong, String CountryShort, String NumVpnSessions, String Uptime, String TotalUsers, String TotalTraffic, String LogType, String Operator, String Message, String OpenVPN_ConfigData_Base64) {
        this.HostName = HostName;
        this.IP = IP;
        this.Score = Score;
        this.Ping = Ping;
        this.Speed = Speed;
        this.CountryLong = CountryLong;
        this.CountryShort = CountryShort;
        this.NumVpnSessions = NumVpnSessions;
        this.Uptime = Uptime;
        this.TotalUsers = TotalUsers;
        this.TotalTraffic = TotalTraffic;
        this.LogType = LogType;
        this.Operator = Operator;
        this.Message = Message;
        this.OpenVPN_ConfigData_Base64 = OpenVPN_ConfigData_Base64;
    }

    public String getHostName() {
        return HostName;
    }

    public void setHostName(String HostName) {
        this.HostName = HostName;
    }

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String Score) {
        this.Score = Score;
    }

    public String getPing() {
        return Ping;
    }

    public void setPing(String Ping) {
        this.Ping = Ping;
    }

    public String getSpeed() {
        return Speed;
    }

    public void setSpeed(String Speed) {
        this.Speed = Speed;
    }

    public String getCountryLong() {
        return CountryLong;
    }

    public void setCountryLong(String CountryLong) {
        this.CountryLong = CountryLong;
    }

    /**
     * IPCell lower-cases this value to find a flag drawable, so a null here throws there.
     */
    public String getCountryShort() {
        return CountryShort;
    }

    public void setCountryShort(String CountryShort) {
        this.CountryShort = CountryShort;
    }

    public String getNumVpnSessions() {
        return NumVpnSessions;
    }

    public void setNumVpnSessions(String NumVpnSessions) {
        this.NumVpnSessions = NumVpnSessions;
    }

    /**
     * Interpreted by IPCell as a long count of milliseconds; text that is not numeric throws
     * NumberFormatException there.
     */
    public String getUptime() {
        return Uptime;
    }

    public void setUptime(String Uptime) {
        this.Uptime = Uptime;
    }

    public String getTotalUsers() {
        return TotalUsers;
    }

    public void setTotalUsers(String TotalUsers) {
        this.TotalUsers = TotalUsers;
    }

    public String getTotalTraffic() {
        return TotalTraffic;
    }

    public void setTotalTraffic(String TotalTraffic) {
        this.TotalTraffic = TotalTraffic;
    }

    public String getLogType() {
        return LogType;
    }

    public void setLogType(String LogType) {
        this.LogType = LogType;
    }

    public String getOperator() {
        return Operator;
    }

    public void setOperator(String Operator) {
        this.Operator = Operator;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Returned still Base64-encoded; decoding is left to the caller.
     */
    public String getOpenVPN_ConfigData_Base64() {
        return OpenVPN_ConfigData_Base64;
    }

    public void setOpenVPN_ConfigData_Base64(String OpenVPN_ConfigData_Base64) {
        this.OpenVPN_ConfigData_Base64 = OpenVPN_ConfigData_Base64;
    }

    @Override
    public String toString() {
        // Only the host name and the short country code are included, and the string ends in a
        // newline, so concatenated items print one per line.
        return "VPNItem" + " HostName = " + getHostName() + " Country = " + getCountryShort() + "\n";
    }
}
