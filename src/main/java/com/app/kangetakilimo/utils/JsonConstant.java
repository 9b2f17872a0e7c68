/*
 * Groups JSON key names and label strings as final constants, alongside non-final static fields
 * that act as process-wide shared state. Those mutable fields start as null or 0 and keep whatever
 * value was last assigned anywhere in the process. Implementing Serializable carries none of this,
 * since static fields are never serialized and the class has no instance fields.
 */
package com.app.kangetakilimo.utils;

import java.io.Serializable;

public class JsonConstant implements Serializable {
    /**
     * No instance fields exist, so a serialized instance holds no data despite this version id.
     */
    private static final long serialVersionUID = 1L;

///// HUSISHWA NA SUPPORT	
	public static final String SUPPORT_ID ="supportid";
    public static final String SUPPORT_TYPE ="supporttype";
    public static final String SUPPORT_SENDER ="supportsender";
    public static final String SUPPORT_CONTENT ="supportcontent";
    public static final String SUPPORT_DATE ="supportdate";

	public static final String ADVICE_AID ="id";
	public static final String ADVICE_MESSAGETYPE ="supporttype";
	public static final String ADVICE_MESSAGESENDER ="supportsender";
	public static final String ADVICE_MESSAGE ="supportcontent";
	/**
	 * These statics are null or 0 until assigned; an int value of 0 cannot be told apart from an
	 * explicit assignment of 0.
	 */
	public static String ADVICE_USERNAME;
	public static String ADVICE_SENDER;
	public static int ADVICE_IDD;
	public static final String ADVICE_IMAGE ="imageName";
	public static final String ADVICE_NAME ="name";
	public static final String ADVICE_RECIPIENTREAD ="recipientread";
	
	
///// HUSISHWA NA FORUM
	public static final String FORUM_NAME ="forum_name";
	public static final String FORUM_IMAGE ="forum_image";
	public static final String FORUM_CID ="forumid";

	////// SIKIA FORUM

	public static final String FORUM_ITEM_NAME = "subject";
	/**
	 * The key id is also ADVICE_AID, and name is shared by FORUM_ITEM_DISPLAYNAME, FORUM_AUTHOR
	 * and ADVICE_NAME.
	 */
	public static final String FORUM_ITEM_CID = "id";
	public static final String FORUM_ITEM_NEWSSTATUS = "news_status";
	public static final String FORUM_ITEM_CAT_ID = "forum_id";
	public static final String FORUM_ITEM_NEWSHEADING = "subject";
	public static final String FORUM_ITEM_NEWSDATE = "date_posted";
	public static final String FORUM_ITEM_NEWSDESCRI = "body";
	public static final String FORUM_ITEM_NEWSIMAGE = "post_image";
	public static final String FORUM_ITEM_IMAGE = "post_image";
	public static final String FORUM_ITEM_STATUS = "status";
	public static final String FORUM_ITEM_DISPLAYNAME = "name";

	/**
	 * Mutable title slot shared across the process; it reads null until some caller sets it.
	 */
	public static String FORUM_TITLE;

	public static final String FORUM_AUTHOR = "name";
	public static final String FORUM_QUOTE = "quote";
	public static final String FORUM_EMAIL = "email";
	public static final String FORUM_VIEWS = "views";


	public static final String CONTACT ="Mawasiliano";
	public static String SUPPORT_ITEMID;
	public static String SUPPORT_PICTURE;
	public static String POST_IDD;

	///// SIKIA FORUM
	
	public static final String READING_ARRAY_NAME ="kangetakilimo";
	public static final String FORUM_ARRAY_NAME ="WakiliApp";



    ///// HUSISHWA BALANCE

    public static final String BALANCE ="Salio langu la kibubu";
    public static String APP_TOKEN;

///// SIKIA BALANCE


    ///// HUSISHWA NA USAJILI WA TAARIFA KWENYE FORUM
    public static int FORUM_IDD ;
    ///// SIKIA USAJILI WA TAARIFA KWENYE FORUM




	///// HUSISHWA MADA RECYCLER VIEW


	public static final String POPULAR ="Stori Maarufu";
	public static final String CATEGORIES ="Makundi";
	public static final String AUTHORS ="Waandishi";
	public static final String ACCOUNT ="Akaunti Yangu";
	public static final String PAGE ="Ukurasa wangu";
	public static final String EXPLORE ="Mengineyo";
	public static final String PRIVACY ="Usiri";
	public static final String TERMS ="Vigezo";
	public static final String NOTIFICATION ="Taarifa";
	public static final String DISCLAIMER ="Tahadhari";
	public static final String REPORT ="Ripoti";

///// SIKIA HADI MADA RECYCLER VIEW




////// HUSISHWA MAELEZO YA MADA


	public static String TOPIC_TITLE;
	public static String TOPIC_IDD;




///// SIKIA MAELEZO YA MADA




///// RECYCLER VIEW YA MAKUNDI ITEMS



	public static final String CATEGORIES_CATEGORY_CID = "story_cid";
	public static final String CATEGORIES_CATEGORY_NAME = "story_category_name";
	public static final String CATEGORIES_CATEGORY_IMAGE = "story_category_image";

	public static String CATEGORIES_TITLE;
	public static int CATEGORIES_IDD;



///// RECYCLER VIEW YA WAANDISHI ITEMS

	public static final String AUTHORS_AID = "aid";
	public static final String AUTHORS_IMAGE = "author_image";
	public static final String AUTHORS_NAME = "author_name";
	public static final String AUTHORS_USERNAME = "author_username";
	public static final String AUTHORS_BIO = "description";

	public static String AUTHOR_TITLE;
	public static String AUTHOR_IMAGE;
	public static String AUTHOR_USERNAME;
	public static String AUTHOR_FULLNAME;
	public static String AUTHOR_BIO;
	public static int AUTHOR_IDD;



///// RECYCLER VIEW YA MAKUNDI YA VITABU
	public static String CATEGORIES_BOOK_TITLE;
	public static int CATEGORIES_BOOK_IDD;



///// RECYCLER VIEW YA KUONGEZA AUDIO



	public static final String CATEGORY_NAME = "category_name";
	public static String CATEGORY_TITLE;
	public static final String CATEGORY_CID = "cid";
	public static final String CATEGORY_PRICE = "price";
	public static final String CATEGORY_AUTHOR = "author";
	public static final String CATEGORY_TIME = "time";
	public static final String CATEGORY_IMAGE = "category_image";
	public static final String CATEGORY_LINK = "audiolink";
	public static final String CATEGORY_DESCRIPTION = "category_description";
	public static final String CATEGORY_CATEGORY = "category";

	/**
	 * Starts at 0 like every other int static here.
	 */
	public static int CATEGORY_IDD;


	//////////////////////////////////////  RECYCLER VIEW YA MIONGONI

	public static final String BOOK_CATEGORY_NAME = "category_name";
	public static String BOOK_CATEGORY_TITLE ;
	public static final String BOOK_CATEGORY_CID = "cid";
	public static final String BOOK_CATEGORY_PRICE = "price";
	public static final String BOOK_CATEGORY_AUTHOR = "author";
	public static final String BOOK_CATEGORY_TIME = "time";
    public static final String BOOK_SAMPLE = "booksample";
	public static final String BOOK_CATEGORY_IMAGE = "category_image";
	public static final String BOOK_CATEGORY_LINK = "audiolink";
	public static final String BOOK_CATEGORY_DESCRIPTION = "category_description";
	public static final String BOOK_CATEGORY_CATEGORY = "category";

	public static int BOOK_CATEGORY_IDD;




/////////////////////////////////////// HUSISHWA NA ITEM OF BOOK ITEM



	public static String BOOK_STORY_IMAGE ;
	public static String BOOK_STORY_CATEGORY ;
	public static String BOOK_STORY_AUTHOR ;
	public static String BOOK_STORY_DESCRIPTION ;
	public static String BOOK_STORY_PRICE ;
	public static String BOOK_STORY_SIZE ;
	public static String BOOK_STORY_LINK ;
    public static String BOOK_STORY_SAMPLE;
	public static String UPLOADTYPE;
	public static String BOOK_NEWS_ITEMID;


    ///////// HUSISHWA NA KUAHIFADHI

    public static String NEWS_BODY;
	public static String NEWS_ITEMID;

///// SIKIA KUAHIFADHI




	public static String STORY_IMAGE ;
	public static String STORY_CATEGORY ;
	public static String STORY_AUTHOR ;
	public static String STORY_DESCRIPTION ;
	public static String STORY_PRICE ;
	public static String STORY_TIME ;
	public static String STORY_LINK ;


	/**
	 * Saved-item values, including the id, are held as strings; all stay null until a caller fills
	 * them in.
	 */
	public static String SAVED_STORY_ID;
	public static String SAVED_STORY_TIME ;
	public static String SAVED_STORY_PRICE ;
	public static String SAVED_STORY_AUTHOR ;
	public static String SAVED_STORY_CATEGORY ;
	public static String SAVED_STORY_IMAGE ;
	public static String SAVED_STORY_LINK ;
	public static String SAVED_STORY_TITLE ;



	///////// SIKIA ITEM OF POPULAR ITEM
	
	
}
