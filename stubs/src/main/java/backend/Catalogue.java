package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The small made-up data set the stand-in backend ships: categories, books with chapters, gifts, top-up products,
 * check-in rewards, welfare tasks, activities and short video series. Every name and text here is invented.
 */
final class Catalogue {

    static final class Category {
        final int id;
        final String name;

        Category(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    static final class Chapter {
        final int id;
        final int bookId;
        final int sort;
        final String name;
        final boolean vip;
        final int price;
        final String content;

        Chapter(int id, int bookId, int sort, String name, boolean vip, int price, String content) {
            this.id = id;
            this.bookId = bookId;
            this.sort = sort;
            this.name = name;
            this.vip = vip;
            this.price = price;
            this.content = content;
        }

        int words() {
            return content.split("\\s+").length;
        }
    }

    static final class Book {
        final int id;
        final String name;
        final String author;
        final int categoryId;
        /** 1 for readers who chose male stories, 2 for female. */
        final int sexType;
        /** 1 ongoing, 2 complete. */
        final int status;
        final String tags;
        final String description;
        final int clicks;
        final String updatedAt;
        /** The language it is written in, by the code the app names its languages with ("en", "in"). */
        String language = "en";
        final List<Chapter> chapters = new ArrayList<>();

        Book(int id, String name, String author, int categoryId, int sexType, int status, String tags,
             String description, int clicks, String updatedAt) {
            this.id = id;
            this.name = name;
            this.author = author;
            this.categoryId = categoryId;
            this.sexType = sexType;
            this.status = status;
            this.tags = tags;
            this.description = description;
            this.clicks = clicks;
            this.updatedAt = updatedAt;
        }

        int words() {
            int words = 0;
            for (Chapter c : chapters) {
                words += c.words();
            }
            return words;
        }

        Chapter chapter(int chapterId) {
            for (Chapter c : chapters) {
                if (c.id == chapterId) {
                    return c;
                }
            }
            return null;
        }

        Chapter last() {
            return chapters.get(chapters.size() - 1);
        }
    }

    static final class Product {
        final String goodId;
        final String price;
        final int coins;
        final int giving;
        final int sort;

        Product(String goodId, String price, int coins, int giving, int sort) {
            this.goodId = goodId;
            this.price = price;
            this.coins = coins;
            this.giving = giving;
            this.sort = sort;
        }
    }

    static final class Gift {
        final int id;
        final String name;
        final int price;

        Gift(int id, String name, int price) {
            this.id = id;
            this.name = name;
            this.price = price;
        }
    }

    /** A welfare task: type 1 newcomer, 2 daily, 3 top-up, 4 reading time (reach in minutes). */
    static final class Task {
        final int id;
        final int type;
        final String name;
        final String rule;
        final int reach;
        final int balance;
        final int voucher;
        final int action;

        Task(int id, int type, String name, String rule, int reach, int balance, int voucher, int action) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.rule = rule;
            this.reach = reach;
            this.balance = balance;
            this.voucher = voucher;
            this.action = action;
        }
    }

    static final class Episode {
        final int id;
        final int videoId;
        final int sort;
        final String title;
        final int duration;
        final boolean vip;
        final int price;

        Episode(int id, int videoId, int sort, String title, int duration, boolean vip, int price) {
            this.id = id;
            this.videoId = videoId;
            this.sort = sort;
            this.title = title;
            this.duration = duration;
            this.vip = vip;
            this.price = price;
        }
    }

    static final class Video {
        final int id;
        final String name;
        final String description;
        final int sexType;
        final int status;
        final int relationBookId;
        final List<Episode> episodes = new ArrayList<>();

        Video(int id, String name, String description, int sexType, int status, int relationBookId) {
            this.id = id;
            this.name = name;
            this.description = description;
            this.sexType = sexType;
            this.status = status;
            this.relationBookId = relationBookId;
        }

        Episode episode(int episodeId) {
            for (Episode e : episodes) {
                if (e.id == episodeId) {
                    return e;
                }
            }
            return null;
        }
    }

    final List<Category> categories = new ArrayList<>();
    final Map<Integer, Book> books = new LinkedHashMap<>();
    final List<Product> products = new ArrayList<>();
    /** Products sold only where the app offers them itself (the top-up page's retain offer), not listed. */
    final List<Product> offers = new ArrayList<>();
    final List<Gift> gifts = new ArrayList<>();
    final List<Task> tasks = new ArrayList<>();
    final Map<Integer, Video> videos = new LinkedHashMap<>();
    /** Coins for the 1st to 7th day of a check-in run; the 7th day also gives the bonus. */
    final int[] signRewards = {5, 5, 10, 10, 15, 15, 30};
    final int signBonus = 20;
    /** Chapters of a book up to this sort number are free to read. */
    static final int FREE_CHAPTERS = 3;

    Catalogue() {
        categories.add(new Category(1, "Fantasy"));
        categories.add(new Category(2, "Romance"));
        categories.add(new Category(3, "Sci-Fi"));
        categories.add(new Category(4, "Urban"));
        categories.add(new Category(5, "Werewolf"));

        book(1, "The Lantern Keeper's Daughter", "Mara Ellison", 1, 2, 1, "magic,family,coming of age",
                "In a harbour town where every light hides a spirit, Wren inherits her father's lanterns and the debts "
                        + "that come with them.", 9120, "2026-11-02 09:30:00",
                new String[]{"The First Wick", "Harbour Fog", "A Debt in Silver", "The Drowned Bell", "Night Market",
                        "What the Flame Said"},
                "Wren trimmed the wicks one by one while the tide went out",
                "Somewhere under the pier a lantern answered with a blue flicker",
                "Her father's ledger listed every spirit by the colour of its light");
        book(2, "Steel Rain Over Carrow", "Dov Adler", 3, 1, 2, "space war,mecha,brotherhood",
                "The colony of Carrow has one week before the orbital fleet arrives, and one pilot who refuses to run.",
                12450, "2026-10-18 18:00:00",
                new String[]{"Drop Alarm", "The Old Frame", "Ridge Line", "Ten Thousand Meters", "Glass Sky",
                        "Carrow Stands"},
                "The mech's reactor coughed twice before it caught",
                "Kade counted the contrails crossing the red sky",
                "Radio chatter filled the cockpit with names he had known since school");
        book(3, "A Contract With the Alpha", "Lise Okafor", 5, 2, 1, "werewolf,contract marriage,romance",
                "To save her sister's clinic, Nora signs a one-year contract with the most feared alpha of the northern "
                        + "packs.", 15300, "2026-12-10 21:15:00",
                new String[]{"Signed in Ink", "The Northern House", "Rules of the Pack", "Full Moon Dinner",
                        "A Scar Explained", "Breach of Contract"},
                "Nora read the contract twice and still found no mercy in it",
                "The alpha's eyes caught the lamplight like amber",
                "Outside, the pack moved through the pines without a sound");
        book(4, "The Quiet Heir", "Tomas Reyes", 4, 1, 1, "billionaire,revenge,hidden identity",
                "A delivery rider in a crowded city learns that the conglomerate which ruined his family now belongs to "
                        + "him.", 8700, "2026-12-01 08:45:00",
                new String[]{"Last Delivery", "The Lawyer's Card", "Board Meeting", "Old Street", "The Second Will",
                        "Quiet No More"},
                "Leo parked the scooter beside the glass tower and checked the address again",
                "The lawyer slid a black card across the table without a word",
                "Nobody in the boardroom recognised the man in the rain jacket");
        book(5, "Salt and Starlight", "Ines Varga", 2, 2, 2, "second chance,seaside,slow burn",
                "Ten summers after she left the island, a marine biologist comes home and finds the lighthouse lit "
                        + "again.", 6400, "2026-09-22 12:00:00",
                new String[]{"Ferry Crossing", "The Lighthouse", "Low Tide Letters", "Storm Season", "Starlight Swim",
                        "Salt on Her Lips"},
                "The ferry horn sounded across the bay as Elena stepped onto the dock",
                "Someone had painted the lighthouse door the same green as before",
                "The tide pools held the stars upside down");
        book(6, "Ninth Gate Academy", "Kenji Moreau", 1, 1, 1, "academy,cultivation,underdog",
                "Rejected by eight gates, a farm boy walks through the ninth, the one the academy swore was sealed.",
                11030, "2026-12-12 07:10:00",
                new String[]{"The Sealed Gate", "Entrance Trial", "Iron Sparrow", "Library of Ash", "Duel at Dawn",
                        "The Ninth Teacher"},
                "Ren brushed the dust from the ninth gate and it swung open",
                "The other students laughed until the bell rang on its own",
                "Ash drifted from the library shelves like grey snow");
        books.get(6).language = "in";

        products.add(new Product("novelenders_c700_v100", "9.99", 700, 100, 1));
        products.add(new Product("novelenders_c1400_v280", "19.99", 1400, 280, 2));
        products.add(new Product("novelenders_c2100_v520", "29.99", 2100, 520, 3));
        products.add(new Product("novelenders_c3500_v1100", "49.99", 3500, 1100, 4));
        offers.add(new Product("novelenders_topup_retain_1", "6.99", 700, 100, 0));
        offers.add(new Product("idn_topup_retain_1", "1.39", 100, 10, 0));

        gifts.add(new Gift(1, "Rose", 10));
        gifts.add(new Gift(2, "Coffee", 50));
        gifts.add(new Gift(3, "Crown", 200));

        tasks.add(new Task(1, 1, "Add a book to your library", "Add any book to your library", 1, 10, 0, 1));
        tasks.add(new Task(2, 2, "Check in today", "Check in on the welfare page", 1, 5, 0, 4));
        tasks.add(new Task(3, 3, "First top-up", "Complete your first top-up", 1, 0, 100, 2));
        tasks.add(new Task(4, 4, "Read for 10 minutes", "Read any book for 10 minutes today", 10, 10, 0, 1));
        tasks.add(new Task(5, 4, "Read for 30 minutes", "Read any book for 30 minutes today", 30, 20, 0, 1));

        video(1, "Moonlit Vows", "A short drama of a forbidden engagement under the northern moon.", 2, 1, 3,
                new String[]{"The Engagement", "Silver Ring", "Pack Law", "The Chase", "Moonlit Vows"});
        video(2, "Last Pilot of Carrow", "A short series of the final stand of a frontier colony.", 1, 2, 2,
                new String[]{"Scramble", "Frame Zero", "Ridge Fire", "Falling Glass", "Carrow Sunrise"});
    }

    private void book(int id, String name, String author, int categoryId, int sexType, int status, String tags,
                      String description, int clicks, String updatedAt, String[] chapterNames, String... lines) {
        Book book = new Book(id, name, author, categoryId, sexType, status, tags, description, clicks, updatedAt);
        for (int i = 0; i < chapterNames.length; i++) {
            int sort = i + 1;
            StringBuilder content = new StringBuilder();
            for (int p = 0; p < 4; p++) {
                if (p > 0) {
                    content.append("\n");
                }
                content.append(lines[(i + p) % lines.length]).append(", and chapter ").append(sort)
                        .append(" of ").append(name).append(" moved on. ")
                        .append(lines[(i + p + 1) % lines.length]).append('.');
            }
            boolean vip = sort > FREE_CHAPTERS;
            book.chapters.add(new Chapter(id * 100 + sort, id, sort, chapterNames[i], vip, vip ? 15 + 5 * (sort - FREE_CHAPTERS) : 0,
                    content.toString()));
        }
        books.put(id, book);
    }

    private void video(int id, String name, String description, int sexType, int status, int bookId, String[] titles) {
        Video video = new Video(id, name, description, sexType, status, bookId);
        for (int i = 0; i < titles.length; i++) {
            int sort = i + 1;
            boolean vip = sort > 2;
            video.episodes.add(new Episode(id * 100 + sort, id, sort, titles[i], 60 + 15 * sort, vip, vip ? 15 : 0));
        }
        videos.put(id, video);
    }

    Category category(int id) {
        for (Category c : categories) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    Product product(String goodId) {
        List<Product> all = new ArrayList<>(products);
        all.addAll(offers);
        for (Product p : all) {
            if (p.goodId.equals(goodId)) {
                return p;
            }
        }
        return null;
    }

    Gift gift(int id) {
        for (Gift g : gifts) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    Task task(int id) {
        for (Task t : tasks) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    /** The books ordered by clicks, most read first. */
    List<Book> byClicks() {
        List<Book> list = new ArrayList<>(books.values());
        list.sort((a, b) -> Integer.compare(b.clicks, a.clicks));
        return list;
    }

    /** The books ordered by last update, newest first. */
    List<Book> byUpdate() {
        List<Book> list = new ArrayList<>(books.values());
        list.sort((a, b) -> b.updatedAt.compareTo(a.updatedAt));
        return list;
    }

    static <T> List<T> page(List<T> list, int pageIndex, int pageSize) {
        if (pageSize <= 0) {
            pageSize = 10;
        }
        int from = Math.max(0, (Math.max(1, pageIndex) - 1) * pageSize);
        if (from >= list.size()) {
            return Collections.emptyList();
        }
        return list.subList(from, Math.min(list.size(), from + pageSize));
    }
}
