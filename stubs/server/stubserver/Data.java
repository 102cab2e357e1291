// Stand-in backend state (see StubServer): what seed.json holds, kept in memory.
package stubserver;

import java.util.ArrayList;
import java.util.List;

public class Data {
    public List<User> users = new ArrayList<>();
    public List<Post> posts = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public List<Reply> replies = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Gift> gifts = new ArrayList<>();
    public List<Gift> fensiGifts = new ArrayList<>();
    public List<GiftNum> giftNums = new ArrayList<>();
    public List<Owned> backpack = new ArrayList<>();
    public List<Accost> accosts = new ArrayList<>();
    public List<Room> rooms = new ArrayList<>();
    public List<RoomCat> roomCats = new ArrayList<>();
    public List<Dress> dresses = new ArrayList<>();
    /** Diamonds per yuan for a recharge, and the exchange ratio shown in the wallet. */
    public double rechargeRatio = 10;
    public String duihuan = "100:1";
    private int nextId = 1000;

    /** A new id for something added at run time. */
    public int nextId() {
        return ++nextId;
    }

    public User user(int userId) throws StubServer.Refusal {
        for (User u : users) {
            if (u.userId == userId) {
                return u;
            }
        }
        throw new StubServer.Refusal(1, "用户不存在");
    }

    public static class User {
        public int userId;
        public String phone;
        public String password;
        public String token;
        public String nick;
        public String pic;
        public int sex;
        public String lon;
        public String lat;
        public String nearfunction;
        public String giftfunction;
        public int displaygift;
        public boolean real;
        public int zuanshi;
        public int jinbi;
        public int meili;
        public String xianjin;
        public int freetime;
        public String payPassword;
        public boolean cancelled;
        public int inviter;
        public String registerDate;
        public int supermoney;
        public int roomid;
        public List<Integer> following = new ArrayList<>();
    }

    public static class Gift {
        public int id;
        public String giftname;
        public String picture;
        public int goldmoney;
        /** 1 paid in diamonds, 2 in jinbi. */
        public int goumaifangshi;
        public String svgaaddress;
        public int shifouquanfu;
    }

    public static class GiftNum {
        public int id;
        public int num;
        public String name;
    }

    /** Gifts a user owns in the backpack. */
    public static class Owned {
        public int userId;
        public int giftId;
        public int count;
    }

    /** An accost gift sent on a user's behalf, claimable once by its receiver. */
    public static class Accost {
        public String uuid;
        public int from;
        public int to;
        public boolean claimed;
    }

    public static class Room {
        public int roomid;
        public int ownerId;
        public String roomname;
        public String roompass = "";
        public int type;
        public String cover;
        public List<String> images = new ArrayList<>();
        public int liwutishi;
        public int jinfangtishi;
        public String gonggao = "";
        public List<Integer> managers = new ArrayList<>();
        public List<Integer> muted = new ArrayList<>();
        public List<Integer> blacklist = new ArrayList<>();
        public List<Integer> fans = new ArrayList<>();
    }

    public static class RoomCat {
        public int id;
        public String name;
    }

    /** A head frame (type 1) or mount (type 2) a user owns. */
    public static class Dress {
        public int id;
        public int userId;
        public int type;
        public String name;
        public String pic;
        public boolean inUse;
        public String expire;
    }

    public Room room(int roomid) throws StubServer.Refusal {
        for (Room r : rooms) {
            if (r.roomid == roomid) {
                return r;
            }
        }
        throw new StubServer.Refusal(1, "房间不存在");
    }

    /** A recharge order; paid only when the pay channel reports back. */
    public static class Order {
        public String orderId;
        public int userId;
        public long amountFen;
        public boolean paid;
    }

    public static class Post {
        public int id;
        public int userid;
        public String message;
        public String createtime;
        public int datatype;
        public String video;
        public List<String> imageList = new ArrayList<>();
        public List<Integer> likes = new ArrayList<>();
        public int zhuanfa;
    }

    public static class Comment {
        public int id;
        public int dongtaiId;
        public int userId;
        public String neirong;
        public String createtime;
        public List<Integer> likes = new ArrayList<>();
    }

    public static class Reply {
        public int commentid;
        public int userId;
        public String neirong;
        public String createtime;
    }

    public Post post(int id) throws StubServer.Refusal {
        for (Post p : posts) {
            if (p.id == id) {
                return p;
            }
        }
        throw new StubServer.Refusal(1, "动态不存在");
    }

    public Comment comment(int id) throws StubServer.Refusal {
        for (Comment c : comments) {
            if (c.id == id) {
                return c;
            }
        }
        throw new StubServer.Refusal(1, "评论不存在");
    }
}
