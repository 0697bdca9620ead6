/*
 * Drives ApiServices calls against the StandInBackend and checks both what arrives at the backend
 * and what the caller gets back. setUp points the Official host at the backend and clears
 * ApiServices' sparse array. Most tests first log in as a guest through login, so that the saved
 * token is sent on later calls. The last two tests send failures down the same path: an error
 * envelope from the backend, and a secret property changed so that the answer cannot be decrypted.
 */
package com.garrivio.novelenders.api;

import static app.checkin.CheckInTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.utils.AppContext;
import com.google.gson.JsonParser;
import com.garrivio.novelenders.pojo.BookInfoBean;
import com.garrivio.novelenders.pojo.ChapterContenBean;
import com.garrivio.novelenders.pojo.IndexBean;
import com.garrivio.novelenders.pojo.LibraryBean;
import com.garrivio.novelenders.pojo.SearchBookBean;
import com.garrivio.novelenders.pojo.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import java.util.List;

import android.util.Base64;

import app.checkin.CheckInTest;
import backend.BackendSettings;
import backend.StandInBackend;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;

/** The network layer: ApiServices through its interceptors and converter, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ApiServicesTest {
    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        backend = StandInBackend.start(0);
        ApiHosts.Official.setValue(backend.baseUrl());
        ApiServices.clearSparseArray();
    }

    @After
    public void tearDown() {
        // The secret property is cleared after every test, since one test changes it and System
        // properties outlive the test.
        System.clearProperty(BackendSettings.SECRET_PROPERTY);
        backend.close();
        ApiServices.clearSparseArray();
    }

    private User login() throws InterruptedException {
        // SAVE_TOKEN_USER_INFO is cast through Function<?, ?> to the type flatMap needs. The cast
        // is unchecked.
        @SuppressWarnings("unchecked") Function<String, Single<User>> saveToken = (Function<String, Single<User>>) (Function<?, ?>) ApiStepFunction.SAVE_TOKEN_USER_INFO;
        // The guest login's token is saved first, and the user info is then fetched with that
        // token.
        return (User) call(ApiServices.getInstance().guestLogin().flatMap(saveToken));
    }

    @Test
    public void theGuestTokenIsCarriedByLaterCalls() throws Exception {
        User user = login();
        String token = User.getApiToken();
        // The login request is sent before any token exists, so it carries the empty token.
        assertEquals("", backend.received("login").get(0).params.get("token"));
        assertEquals(token, backend.received("get_user_info").get(0).params.get("token"));
        // The token's middle, dot-separated part is Base64 JSON, and its uid must equal the
        // logged-in user's id.
        assertEquals(user.getId(), JsonParser.parseString(new String(Base64.decode(token.split("\\.")[1], Base64.DEFAULT),
                StandardCharsets.UTF_8)).getAsJsonObject().get("uid").getAsInt());
    }

    @Test
    public void bookInfoChaptersAndContentAreOfTheBookAskedFor() throws Exception {
        login();
        BookInfoBean info = (BookInfoBean) call(ApiServices.getInstance().getBookInfo(3, 0));
        assertEquals("A Contract With the Alpha", info.getBookName());
        // A one-element array lets the anonymous observer hand out its list. The test then waits
        // until the list is set.
        Object[] index = new Object[1];
        ApiServices.getInstance().getBookIndex(3, new HttpObserver<List<IndexBean>>() {
            @Override public void addDispose(Disposable d) { }
            @Override public void onRequestSuccess(List<IndexBean> list) { index[0] = list; }
        });
        CheckInTest.await(() -> index[0] != null);
        @SuppressWarnings("unchecked") List<IndexBean> chapters = (List<IndexBean>) index[0];
        // The length of the chapter list must match the book's chapter count.
        assertEquals(info.getChapteNum(), chapters.size());
        assertEquals(3, chapters.get(0).getBookId());
        // The content is fetched for the first chapter's id, so its book id and chapter name must
        // match that entry.
        ChapterContenBean content = (ChapterContenBean) call(ApiServices.getInstance().getChapterContent(3, chapters.get(0).getId()));
        assertEquals(3, content.getBookId());
        assertEquals(chapters.get(0).getChaptername(), content.getChapteName());
    }

    @Test
    public void theShelfShowsWhatIsAddedAndNotWhatIsDeleted() throws Exception {
        login();
        call(ApiServices.getInstance().addBookShelf(4));
        List<?> shelf = (List<?>) call(ApiServices.getInstance().getBookShelf());
        assertEquals(4, ((LibraryBean) shelf.get(0)).getBookId());
        call(ApiServices.getInstance().deleteBooks("4"));
        // After the only added book is deleted, the shelf comes back empty.
        assertEquals(0, ((List<?>) call(ApiServices.getInstance().getBookShelf())).size());
    }

    @Test
    public void searchFindsByKeywordAndNothingForAnUnknownWord() throws Exception {
        login();
        List<?> found = (List<?>) call(ApiServices.getInstance().searchBook("Alpha", 1));
        assertEquals(3, ((SearchBookBean) found.get(0)).getId());
        assertEquals(0, ((List<?>) call(ApiServices.getInstance().searchBook("zyxwvut", 1))).size());
    }

    @Test
    public void anErrorEnvelopeReachesTheCallerAsApiException() throws Exception {
        login();
        // For id 999 the backend answers with an error envelope. It reaches the caller as a
        // ResponseThrowable that wraps an ApiException with the book-not-exists code and the
        // backend's message.
        ApiExceptionHandle.ResponseThrowable e = (ApiExceptionHandle.ResponseThrowable) call(ApiServices.getInstance().getBookInfo(999, 0));
        assertTrue(e.getCause() instanceof ApiException);
        assertEquals(ApiException.EXCEPTION_BOOK_NOT_EXISTS, e.code);
        assertEquals("book not found", e.message);
    }

    @Test
    public void anAnswerThatCannotBeDecryptedEndsInAnError() throws Exception {
        login();
        // Changing the secret after login means the client cannot decrypt the next answer.
        System.setProperty(BackendSettings.SECRET_PROPERTY, "not-the-server's");
        ApiExceptionHandle.ResponseThrowable e = (ApiExceptionHandle.ResponseThrowable) call(ApiServices.getInstance().getUserInfo());
        // An empty text after a failed decryption has no code: the converter fails and the caller gets the unknown error.
        assertEquals(ApiExceptionHandle.ERROR.UNKNOWN, e.code);
    }
}
