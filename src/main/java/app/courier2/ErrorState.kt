package app.courier2

/** Kullanıcıya gösterilecek hata: başlık ve açıklama. */
data class ErrorState(val title: String, val message: String, val destructive: Boolean)
