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
        public List<Integer> following = new ArrayList<>();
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
