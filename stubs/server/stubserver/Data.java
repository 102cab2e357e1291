// Stand-in backend state (see StubServer): what seed.json holds, kept in memory.
package stubserver;

import java.util.ArrayList;
import java.util.List;

public class Data {
    public List<User> users = new ArrayList<>();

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
    }
}
