/*
 * Holds one dish entry, filled field by field through setters named after the server's keys. Four
 * fields have getters, and three of them use other names: getImagePath reads shoutu, getPrice
 * reads jiage, getId reads movevbId, and getName reads name.
 */
package dome;

/**
 * One dish on the market page, as the server's "data" entry gives it.
 */
public class MarketItem {
    private String zhuliao;
    private String teidian;
    private String fuliao;
    private String shoutu;
    /**
     * Kept as a String, so getPrice returns the server's text as it came, with no parsing.
     */
    private String jiage;
    private String gongxiao;
    private String name;
    private String xiaotishi;
    private String movevbId;
    private String jutibuzou;

    public void setZhuliao(String zhuliao) {
        this.zhuliao = zhuliao;
    }

    public void setTeidian(String teidian) {
        this.teidian = teidian;
    }

    public void setFuliao(String fuliao) {
        this.fuliao = fuliao;
    }

    public String getImagePath() {
        return shoutu;
    }

    public void setShoutu(String shoutu) {
        this.shoutu = shoutu;
    }

    public String getPrice() {
        return jiage;
    }

    public void setJiage(String jiage) {
        this.jiage = jiage;
    }

    public void setGongxiao(String gongxiao) {
        this.gongxiao = gongxiao;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setXiaotishi(String xiaotishi) {
        this.xiaotishi = xiaotishi;
    }

    public String getId() {
        return movevbId;
    }

    /**
     * The value returned by getId comes only from this setter.
     */
    public void setMovevbId(String movevbId) {
        this.movevbId = movevbId;
    }

    public void setJutibuzou(String jutibuzou) {
        this.jutibuzou = jutibuzou;
    }
}
