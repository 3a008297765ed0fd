package app.courier2

/** Aydınlatma metninin bir bölümü: başlık ve paragrafları. */
class PolicySection(val title: String, val paragraphs: List<String>)
