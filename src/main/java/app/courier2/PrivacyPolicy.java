/*
 * Holds the courier privacy notice as a static list of ten PolicySection objects. Each section is
 * built from a numbered title string and a list of paragraph strings. The whole list is created
 * once, when the class is first loaded. Callers only read the static field, since the class is
 * abstract and declares no methods.
 */
package app.courier2;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** KVKK aydınlatma metninin bölümleri. */
public abstract class PrivacyPolicy {

    /**
     * The order of the list matches the numbers written into the titles. Those numbers are plain
     * text, so adding or removing a section means renumbering the later titles by hand. Paragraphs
     * starting with "• " carry the bullet character inside the string, and the other entries are
     * plain paragraphs. Section 6 passes a single string to listOf, so it gets a one-element list
     * instead of an array-backed one. The field is a raw List, so readers must cast each element
     * to PolicySection. Contact details, retention periods and legal references are literal text
     * and change only by editing these strings.
     */
    public static final List sections = CollectionsKt.listOf(new PolicySection[]{
        new PolicySection("1. Veri sorumlusu", CollectionsKt.listOf(new String[]{
            "Kişisel verileriniz, veri sorumlusu sıfatıyla Örnek Yazılım Hizmetleri A.Ş. (“Örnek Büfe”)"
                + " tarafından işlenir.",
            "• Adres: Deneme Mah. Örnek Sk. No: 1, Ankara",
            "• Telefon: 0312 000 00 00",
            "• E-posta: info@ornek.example"})),

        new PolicySection("2. İşlenen kişisel veriler", CollectionsKt.listOf(new String[]{
            "• Kimlik: Ad, soyad.",
            "• İletişim: Cep telefonu numarası, e-posta adresi (verilmişse).",
            "• Konum: Vardiyanız açıkken cihazınızın konumu, konumun doğruluğu, hızınız ve yönünüz;"
                + " vardiya açılış ve kapanış konumu; paketi aldığınız, teslim ettiğiniz ya da teslim edemediğiniz"
                + " andaki konum; uygulamaya verdiğiniz konum izninin türü.",
            "• Teslimat işlemleri: Size atanan ve üzerinize aldığınız paketler, paket durumlarının değiştiği"
                + " saatler, alışta okuttuğunuz QR kod, tahsilat şekli ve tutarı, POS işlem numarası, tutar farkı,"
                + " ret ve teslim edilememe açıklamaları, vardiya başlangıç ve bitiş saatleri.",
            "• Cihaz ve işlem güvenliği: Cihaz modeli ve adı, işletim sistemi ve uygulama sürümü, konumla birlikte"
                + " gönderilen pil seviyesi, bildirim (push) kimliği, IP adresi, giriş-çıkış ve doğrulama kodu"
                + " kayıtları.",
            "Uygulama rehberinize, fotoğraflarınıza ve mesajlarınıza erişmez. Kamera yalnızca şubedeki QR kodu"
                + " okutmak için açılır; görüntü kaydedilmez, yalnızca okunan kod gönderilir. Doğrulama kodu"
                + " SMS’i yalnızca kodu doldurmak için ve sizin onayınızla okunur. Özel nitelikli kişisel veri"
                + " (sağlık, biyometrik veri vb.) işlenmez."})),

        new PolicySection("3. Konum ne zaman toplanır?", CollectionsKt.listOf(new String[]{
            "Konum yalnızca vardiyanız açıkken toplanır: “Vardiyayı Başlat” ile başlar, vardiya kapanınca durur."
                + " Vardiya dışında uygulama konum göndermez.",
            "Telefon cebinizdeyken ya da ekran kapalıyken de konumun güncel kalması için uygulama vardiya boyunca"
                + " arka planda çalışır. Bu sırada Android’de bildirim alanında “Vardiya açık” bildirimi, iPhone’da"
                + " konum göstergesi görünür.",
            "Konum verisi reklam, profil oluşturma ya da vardiya dışında takip amacıyla kullanılmaz ve satılmaz."})),

        new PolicySection("4. İşleme amaçları ve hukuki sebepler", CollectionsKt.listOf(new String[]{
            "• Kurye hesabınızın açılması, telefon numaranızın SMS koduyla doğrulanması ve oturumların yönetilmesi."
                + " Hukuki sebep: sözleşmenin kurulması ve ifası (KVKK m.5/2-c).",
            "• Vardiyanın yürütülmesi, paketlerin size atanması, canlı konumunuzun operasyon panelinde gösterilmesi,"
                + " alış ve teslimatların doğrulanması. Hukuki sebep: sözleşmenin ifası (m.5/2-c) ve meşru menfaat"
                + " (m.5/2-f).",
            "• Yeni paket, vardiya hatırlatması gibi iş bildirimlerinin gönderilmesi. Hukuki sebep: sözleşmenin"
                + " ifası (m.5/2-c).",
            "• Tahsilatın, kurye hakedişinin ve kasa mutabakatının yapılması. Hukuki sebep: sözleşmenin ifası"
                + " (m.5/2-c) ve hukuki yükümlülük (m.5/2-ç).",
            "• Muhasebe, vergi ve iş mevzuatı kapsamındaki kayıtların tutulması, yetkili kurumlara bilgi verilmesi."
                + " Hukuki sebep: hukuki yükümlülük (m.5/2-ç).",
            "• Bilgi güvenliğinin sağlanması, yetkisiz erişim ve kötüye kullanımın önlenmesi, hataların tespiti ve"
                + " uygulama sürüm uyumluluğu. Hukuki sebep: meşru menfaat (m.5/2-f).",
            "• Teslimata ilişkin itiraz ve uyuşmazlıklarda hakların korunması. Hukuki sebep: bir hakkın tesisi,"
                + " kullanılması veya korunması (m.5/2-e).",
            "Bu işlemeler Kanun’da sayılan hukuki sebeplere dayanır; ayrıca açık rızanız istenmez. Uygulamadaki"
                + " onay kutusu, bu metni okuduğunuzu kayıt altına almak içindir."})),

        new PolicySection("5. Kimlere aktarılır?", CollectionsKt.listOf(new String[]{
            "Kişisel verileriniz yalnızca yukarıdaki amaçlarla ve gerektiği kadar şu alıcı gruplarına aktarılabilir:",
            "• Sunucu barındırma hizmet sağlayıcısı: Veriler Türkiye’deki sunucularda saklanır.",
            "• SMS hizmet sağlayıcısı: Doğrulama kodunun iletilmesi için telefon numaranız.",
            "• Ağ güvenliği hizmet sağlayıcısı (Cloudflare): Uygulama ile sunucu arasındaki trafiğin korunması.",
            "• Apple Inc. ve Google LLC: Bildirimlerin cihazınıza iletilmesi (bildirim kimliği ve bildirim içeriği)."
                + " Android’de konum, harita ve QR tarayıcı Google Play hizmetleri üzerinden çalışır.",
            "• Yetkili kamu kurum ve kuruluşları ile yargı mercileri: Kanuni talep halinde.",
            "Şirket içinde canlı konumunuzu ve teslimat işlemlerinizi yalnızca yetkili operasyon personeli ve şube"
                + " yöneticileri görür. Geçmiş rota kayıtlarını yalnızca yetkili merkez personeli görebilir; her"
                + " görüntüleme kayıt altına alınır.",
            "Apple, Google ve Cloudflare hizmetleri yurt dışındaki sunucuları kullanabildiğinden bu aktarımlar"
                + " KVKK’nın 9. maddesinde öngörülen şartlara uygun olarak yapılır."})),

        new PolicySection("6. Toplama yöntemi", CollectionsKt.listOf(
            "Ad, soyad, telefon numaranız ve verilmişse e-posta adresiniz, sizi kurye olarak kaydeden yönetici"
                + " tarafından operasyon paneline girilir. Diğer veriler Örnek Dağıtım uygulaması aracılığıyla"
                + " elektronik ortamda toplanır: vardiya açıkken cihazınızın konum servislerinden otomatik olarak,"
                + " uygulamada yaptığınız işlemlerden (paket alma, teslim, tahsilat) ve uygulamanın sunucuyla"
                + " iletişimi sırasında otomatik olarak.")),

        new PolicySection("7. Saklama süreleri", CollectionsKt.listOf(new String[]{
            "• Ham konum noktaları: En fazla 2 ay; süre dolunca otomatik silinir. Silinmeden önce her vardiyanın"
                + " rota özeti çıkarılır.",
            "• Rota özeti, alış ve teslim konumları, teslimat ve tahsilat kayıtları: Vergi ve ticaret mevzuatının"
                + " öngördüğü süre boyunca (genel olarak 10 yıla kadar).",
            "• Giriş-çıkış ve güvenlik kayıtları (IP adresi dahil): 2 yıl.",
            "• Doğrulama kodları: Süresi dolduktan sonra 1 gün içinde silinir.",
            "• Bildirim kimliği: Çıkış yaptığınızda ya da hesabınız kapatıldığında silinir.",
            "• Ad, soyad, telefon ve e-posta: Kurye hesabınız açık olduğu sürece; hesap kapatıldıktan sonra"
                + " yalnızca yukarıdaki yasal kayıtlarla bağlantılı olarak bu kayıtların saklama süresince.",
            "Süresi dolan veriler silinir, yok edilir veya anonim hale getirilir."
        })),

        new PolicySection("8. Hesabınızı kapatma", CollectionsKt.listOf(new String[]{
            "Uygulamada menü → “Hesabımı Sil” ile kurye hesabınızı kendiniz kapatabilirsiniz. Hesabınız pasife"
                + " alınır: tüm cihazlardaki oturumlarınız kapanır, bildirim kayıtlarınız silinir ve uygulamaya"
                + " giriş yapamazsınız. Teslimat, vardiya ve tahsilat kayıtları yasal saklama yükümlülüğü"
                + " nedeniyle yukarıdaki süreler boyunca saklanır.",
            "Açık vardiyanız ya da üzerinizde teslim edilmemiş paket varken hesap kapatılamaz. Hesabınızın"
                + " yeniden açılması için yöneticinize başvurabilirsiniz."
        })),

        new PolicySection("9. KVKK’nın 11. maddesi kapsamındaki haklarınız", CollectionsKt.listOf(new String[]{
            "Veri sorumlusuna başvurarak:",
            "• Kişisel verilerinizin işlenip işlenmediğini öğrenme,",
            "• İşlenmişse buna ilişkin bilgi talep etme,",
            "• İşlenme amacını ve amacına uygun kullanılıp kullanılmadığını öğrenme,",
            "• Yurt içinde veya yurt dışında aktarıldığı üçüncü kişileri bilme,",
            "• Eksik veya yanlış işlenmişse düzeltilmesini isteme,",
            "• KVKK’nın 7. maddesindeki şartlar çerçevesinde silinmesini veya yok edilmesini isteme,",
            "• Düzeltme, silme ve yok etme işlemlerinin verilerin aktarıldığı üçüncü kişilere bildirilmesini"
                + " isteme,",
            "• Münhasıran otomatik sistemlerle analiz edilmesi suretiyle aleyhinize bir sonucun ortaya çıkmasına"
                + " itiraz etme,",
            "• Kanuna aykırı işleme nedeniyle zarara uğramanız halinde zararın giderilmesini talep etme"
                + " haklarına sahipsiniz."
        })),

        new PolicySection("10. Başvuru", CollectionsKt.listOf(new String[]{
            "Taleplerinizi, Veri Sorumlusuna Başvuru Usul ve Esasları Hakkında Tebliğ’e uygun olarak, kimliğinizi"
                + " tespit edici bilgiler ve talebinizi içeren dilekçeyle yukarıdaki adresimize yazılı olarak"
                + " iletebilir ya da info@ornek.example adresine e-posta ile gönderebilirsiniz.",
            "Başvurunuz, talebin niteliğine göre en geç 30 gün içinde ücretsiz olarak sonuçlandırılır; işlemin"
                + " ayrıca bir maliyet gerektirmesi halinde Kişisel Verileri Koruma Kurulu’nca belirlenen tarife"
                + " uygulanabilir. Başvurunuzun reddedilmesi, cevabı yetersiz bulmanız veya süresinde cevap"
                + " verilmemesi halinde KVKK’nın 14. maddesi uyarınca Kurul’a şikâyette bulunabilirsiniz."
        }))
    });
}
