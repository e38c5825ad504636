/*
 * Two extension functions on the DeviceCity model enum turn a chosen place into display data.
 * stringResourceId returns the Android string resource id whose name matches the constant.
 * timeZoneDescription returns a fixed text that joins a zone abbreviation and a GMT offset. Both
 * are plain lookups on the receiver with no shared state, so callers may use either one alone or
 * both, in any order. Neither reads the clock, a date or the device's zone settings; the result
 * depends only on which constant is passed.
 */
package com.telvelia.vortex.common.extension

import com.amplifyframework.datastore.generated.model.DeviceCity
import com.telvelia.vortex.R

/**
 * Returns a resource id, not text: the Int is an R.string constant that the caller still has to
 * resolve, for example through Context.getString, to get the label in the device's language. Each
 * branch pairs a constant with the resource of exactly the same spelling. For example,
 * DeviceCity.EuropeParis gives R.string.EuropeParis. Adding or renaming a DeviceCity constant
 * therefore needs a string resource with that exact name, or the R reference on its branch will
 * not compile.
 */
fun DeviceCity.stringResourceId(): Int {
    // The when is the return value and has no else branch, so the Kotlin compiler requires a
    // branch for every DeviceCity constant. A constant added to the enum without a line here stops
    // the build rather than falling back to some default id. Branches are listed alphabetically,
    // region prefix first and then place name, so a new constant belongs at its sorted position.
    return when (this) {
        // The Africa-prefixed branches start here. As in every branch, the resource name must
        // match the constant letter for letter, including inner capitals such as
        // AfricaDarESSalaam, because generated R field names are case-sensitive.
        DeviceCity.AfricaAbidjan -> R.string.AfricaAbidjan
        DeviceCity.AfricaAccra -> R.string.AfricaAccra
        DeviceCity.AfricaAddisAbaba -> R.string.AfricaAddisAbaba
        DeviceCity.AfricaAlgiers -> R.string.AfricaAlgiers
        DeviceCity.AfricaAsmara -> R.string.AfricaAsmara
        DeviceCity.AfricaBamako -> R.string.AfricaBamako
        DeviceCity.AfricaBangui -> R.string.AfricaBangui
        DeviceCity.AfricaBanjul -> R.string.AfricaBanjul
        DeviceCity.AfricaBissau -> R.string.AfricaBissau
        DeviceCity.AfricaBlantyre -> R.string.AfricaBlantyre
        DeviceCity.AfricaBrazzaville -> R.string.AfricaBrazzaville
        DeviceCity.AfricaBujumbura -> R.string.AfricaBujumbura
        DeviceCity.AfricaCairo -> R.string.AfricaCairo
        DeviceCity.AfricaCasablanca -> R.string.AfricaCasablanca
        DeviceCity.AfricaCeuta -> R.string.AfricaCeuta
        DeviceCity.AfricaConakry -> R.string.AfricaConakry
        DeviceCity.AfricaDakar -> R.string.AfricaDakar
        // The inner capitals in DarESSalaam are part of the name, so a resource spelled
        // AfricaDarEsSalaam would not satisfy this reference.
        DeviceCity.AfricaDarESSalaam -> R.string.AfricaDarESSalaam
        DeviceCity.AfricaDjibouti -> R.string.AfricaDjibouti
        DeviceCity.AfricaDouala -> R.string.AfricaDouala
        DeviceCity.AfricaElAaiun -> R.string.AfricaElAaiun
        DeviceCity.AfricaFreetown -> R.string.AfricaFreetown
        DeviceCity.AfricaGaborone -> R.string.AfricaGaborone
        DeviceCity.AfricaHarare -> R.string.AfricaHarare
        DeviceCity.AfricaJohannesburg -> R.string.AfricaJohannesburg
        DeviceCity.AfricaJuba -> R.string.AfricaJuba
        DeviceCity.AfricaKampala -> R.string.AfricaKampala
        DeviceCity.AfricaKhartoum -> R.string.AfricaKhartoum
        DeviceCity.AfricaKigali -> R.string.AfricaKigali
        DeviceCity.AfricaKinshasa -> R.string.AfricaKinshasa
        DeviceCity.AfricaLagos -> R.string.AfricaLagos
        DeviceCity.AfricaLibreville -> R.string.AfricaLibreville
        DeviceCity.AfricaLome -> R.string.AfricaLome
        DeviceCity.AfricaLuanda -> R.string.AfricaLuanda
        DeviceCity.AfricaLubumbashi -> R.string.AfricaLubumbashi
        DeviceCity.AfricaLusaka -> R.string.AfricaLusaka
        DeviceCity.AfricaMalabo -> R.string.AfricaMalabo
        DeviceCity.AfricaMaputo -> R.string.AfricaMaputo
        DeviceCity.AfricaMaseru -> R.string.AfricaMaseru
        DeviceCity.AfricaMbabane -> R.string.AfricaMbabane
        DeviceCity.AfricaMogadishu -> R.string.AfricaMogadishu
        DeviceCity.AfricaMonrovia -> R.string.AfricaMonrovia
        DeviceCity.AfricaNairobi -> R.string.AfricaNairobi
        DeviceCity.AfricaNdjamena -> R.string.AfricaNdjamena
        DeviceCity.AfricaNiamey -> R.string.AfricaNiamey
        DeviceCity.AfricaNouakchott -> R.string.AfricaNouakchott
        DeviceCity.AfricaOuagadougou -> R.string.AfricaOuagadougou
        // Joined names such as PortoNovo and SaoTome are single identifiers with no separators.
        // The resource file has to use the same joined form, since R field names cannot contain
        // spaces or hyphens.
        DeviceCity.AfricaPortoNovo -> R.string.AfricaPortoNovo
        DeviceCity.AfricaSaoTome -> R.string.AfricaSaoTome
        DeviceCity.AfricaTripoli -> R.string.AfricaTripoli
        DeviceCity.AfricaTunis -> R.string.AfricaTunis
        DeviceCity.AfricaWindhoek -> R.string.AfricaWindhoek
        // The America-prefixed branches run from here through AmericaYellowknife. Longer names
        // such as AmericaArgentinaBuenosAires are still flat DeviceCity constants and map the same
        // way.
        DeviceCity.AmericaAdak -> R.string.AmericaAdak
        DeviceCity.AmericaAnchorage -> R.string.AmericaAnchorage
        DeviceCity.AmericaAnguilla -> R.string.AmericaAnguilla
        DeviceCity.AmericaAntigua -> R.string.AmericaAntigua
        DeviceCity.AmericaAraguaina -> R.string.AmericaAraguaina
        // For the Argentina entries the whole joined name must match the resource, not just the
        // final place word. For example, AmericaArgentinaSanJuan gives
        // R.string.AmericaArgentinaSanJuan, and no resource named SanJuan alone is involved.
        DeviceCity.AmericaArgentinaBuenosAires -> R.string.AmericaArgentinaBuenosAires
        DeviceCity.AmericaArgentinaCatamarca -> R.string.AmericaArgentinaCatamarca
        DeviceCity.AmericaArgentinaCordoba -> R.string.AmericaArgentinaCordoba
        DeviceCity.AmericaArgentinaJujuy -> R.string.AmericaArgentinaJujuy
        DeviceCity.AmericaArgentinaLaRioja -> R.string.AmericaArgentinaLaRioja
        DeviceCity.AmericaArgentinaMendoza -> R.string.AmericaArgentinaMendoza
        DeviceCity.AmericaArgentinaRioGallegos -> R.string.AmericaArgentinaRioGallegos
        DeviceCity.AmericaArgentinaSalta -> R.string.AmericaArgentinaSalta
        DeviceCity.AmericaArgentinaSanJuan -> R.string.AmericaArgentinaSanJuan
        DeviceCity.AmericaArgentinaSanLuis -> R.string.AmericaArgentinaSanLuis
        DeviceCity.AmericaArgentinaTucuman -> R.string.AmericaArgentinaTucuman
        DeviceCity.AmericaArgentinaUshuaia -> R.string.AmericaArgentinaUshuaia
        DeviceCity.AmericaAruba -> R.string.AmericaAruba
        DeviceCity.AmericaAsuncion -> R.string.AmericaAsuncion
        DeviceCity.AmericaAtikokan -> R.string.AmericaAtikokan
        DeviceCity.AmericaBahia -> R.string.AmericaBahia
        DeviceCity.AmericaBahiaBanderas -> R.string.AmericaBahiaBanderas
        DeviceCity.AmericaBarbados -> R.string.AmericaBarbados
        DeviceCity.AmericaBelem -> R.string.AmericaBelem
        DeviceCity.AmericaBelize -> R.string.AmericaBelize
        DeviceCity.AmericaBlancSablon -> R.string.AmericaBlancSablon
        DeviceCity.AmericaBoaVista -> R.string.AmericaBoaVista
        DeviceCity.AmericaBogota -> R.string.AmericaBogota
        DeviceCity.AmericaBoise -> R.string.AmericaBoise
        DeviceCity.AmericaCambridgeBay -> R.string.AmericaCambridgeBay
        DeviceCity.AmericaCampoGrande -> R.string.AmericaCampoGrande
        DeviceCity.AmericaCancun -> R.string.AmericaCancun
        DeviceCity.AmericaCaracas -> R.string.AmericaCaracas
        DeviceCity.AmericaCayenne -> R.string.AmericaCayenne
        DeviceCity.AmericaCayman -> R.string.AmericaCayman
        DeviceCity.AmericaChicago -> R.string.AmericaChicago
        DeviceCity.AmericaChihuahua -> R.string.AmericaChihuahua
        DeviceCity.AmericaCostaRica -> R.string.AmericaCostaRica
        DeviceCity.AmericaCreston -> R.string.AmericaCreston
        DeviceCity.AmericaCuiaba -> R.string.AmericaCuiaba
        DeviceCity.AmericaCuracao -> R.string.AmericaCuracao
        DeviceCity.AmericaDanmarkshavn -> R.string.AmericaDanmarkshavn
        DeviceCity.AmericaDawson -> R.string.AmericaDawson
        DeviceCity.AmericaDawsonCreek -> R.string.AmericaDawsonCreek
        DeviceCity.AmericaDenver -> R.string.AmericaDenver
        DeviceCity.AmericaDetroit -> R.string.AmericaDetroit
        DeviceCity.AmericaDominica -> R.string.AmericaDominica
        DeviceCity.AmericaEdmonton -> R.string.AmericaEdmonton
        DeviceCity.AmericaEirunepe -> R.string.AmericaEirunepe
        DeviceCity.AmericaElSalvador -> R.string.AmericaElSalvador
        DeviceCity.AmericaFortaleza -> R.string.AmericaFortaleza
        DeviceCity.AmericaGlaceBay -> R.string.AmericaGlaceBay
        DeviceCity.AmericaGooseBay -> R.string.AmericaGooseBay
        DeviceCity.AmericaGrandTurk -> R.string.AmericaGrandTurk
        DeviceCity.AmericaGrenada -> R.string.AmericaGrenada
        DeviceCity.AmericaGuadeloupe -> R.string.AmericaGuadeloupe
        DeviceCity.AmericaGuatemala -> R.string.AmericaGuatemala
        DeviceCity.AmericaGuayaquil -> R.string.AmericaGuayaquil
        DeviceCity.AmericaGuyana -> R.string.AmericaGuyana
        DeviceCity.AmericaHalifax -> R.string.AmericaHalifax
        DeviceCity.AmericaHavana -> R.string.AmericaHavana
        DeviceCity.AmericaHermosillo -> R.string.AmericaHermosillo
        // Eight Indiana-prefixed constants follow. Each needs its own resource entry, because the
        // shared prefix is only part of the identifier and does not group them in any way.
        DeviceCity.AmericaIndianaIndianapolis -> R.string.AmericaIndianaIndianapolis
        DeviceCity.AmericaIndianaKnox -> R.string.AmericaIndianaKnox
        DeviceCity.AmericaIndianaMarengo -> R.string.AmericaIndianaMarengo
        DeviceCity.AmericaIndianaPetersburg -> R.string.AmericaIndianaPetersburg
        DeviceCity.AmericaIndianaTellCity -> R.string.AmericaIndianaTellCity
        DeviceCity.AmericaIndianaVevay -> R.string.AmericaIndianaVevay
        DeviceCity.AmericaIndianaVincennes -> R.string.AmericaIndianaVincennes
        DeviceCity.AmericaIndianaWinamac -> R.string.AmericaIndianaWinamac
        DeviceCity.AmericaInuvik -> R.string.AmericaInuvik
        DeviceCity.AmericaIqaluit -> R.string.AmericaIqaluit
        DeviceCity.AmericaJamaica -> R.string.AmericaJamaica
        DeviceCity.AmericaJuneau -> R.string.AmericaJuneau
        // The Kentucky and, further down, the NorthDakota constants follow the same full-name rule
        // as the Argentina and Indiana ones.
        DeviceCity.AmericaKentuckyLouisville -> R.string.AmericaKentuckyLouisville
        DeviceCity.AmericaKentuckyMonticello -> R.string.AmericaKentuckyMonticello
        DeviceCity.AmericaKralendijk -> R.string.AmericaKralendijk
        DeviceCity.AmericaLaPaz -> R.string.AmericaLaPaz
        DeviceCity.AmericaLima -> R.string.AmericaLima
        DeviceCity.AmericaLosAngeles -> R.string.AmericaLosAngeles
        DeviceCity.AmericaLowerPrince -> R.string.AmericaLowerPrince
        DeviceCity.AmericaMaceio -> R.string.AmericaMaceio
        DeviceCity.AmericaManagua -> R.string.AmericaManagua
        DeviceCity.AmericaManaus -> R.string.AmericaManaus
        DeviceCity.AmericaMarigot -> R.string.AmericaMarigot
        DeviceCity.AmericaMartinique -> R.string.AmericaMartinique
        DeviceCity.AmericaMatamoros -> R.string.AmericaMatamoros
        DeviceCity.AmericaMazatlan -> R.string.AmericaMazatlan
        DeviceCity.AmericaMenominee -> R.string.AmericaMenominee
        DeviceCity.AmericaMerida -> R.string.AmericaMerida
        DeviceCity.AmericaMetlakatla -> R.string.AmericaMetlakatla
        DeviceCity.AmericaMexicoCity -> R.string.AmericaMexicoCity
        DeviceCity.AmericaMiquelon -> R.string.AmericaMiquelon
        DeviceCity.AmericaMoncton -> R.string.AmericaMoncton
        DeviceCity.AmericaMonterrey -> R.string.AmericaMonterrey
        DeviceCity.AmericaMontevideo -> R.string.AmericaMontevideo
        DeviceCity.AmericaMontreal -> R.string.AmericaMontreal
        DeviceCity.AmericaMontserrat -> R.string.AmericaMontserrat
        DeviceCity.AmericaNassau -> R.string.AmericaNassau
        DeviceCity.AmericaNewYork -> R.string.AmericaNewYork
        DeviceCity.AmericaNipigon -> R.string.AmericaNipigon
        DeviceCity.AmericaNome -> R.string.AmericaNome
        DeviceCity.AmericaNoronha -> R.string.AmericaNoronha
        DeviceCity.AmericaNorthDakotaBeulah -> R.string.AmericaNorthDakotaBeulah
        DeviceCity.AmericaNorthDakotaCenter -> R.string.AmericaNorthDakotaCenter
        DeviceCity.AmericaNorthDakotaNewSalem -> R.string.AmericaNorthDakotaNewSalem
        DeviceCity.AmericaOjinaga -> R.string.AmericaOjinaga
        DeviceCity.AmericaPanama -> R.string.AmericaPanama
        DeviceCity.AmericaPangnirtung -> R.string.AmericaPangnirtung
        DeviceCity.AmericaParamaribo -> R.string.AmericaParamaribo
        DeviceCity.AmericaPhoenix -> R.string.AmericaPhoenix
        // Inner capitals such as the AU in PortAUPrince are carried over exactly, so the resource
        // must be named AmericaPortAUPrince and not AmericaPortAuPrince.
        DeviceCity.AmericaPortAUPrince -> R.string.AmericaPortAUPrince
        DeviceCity.AmericaPortOfSpain -> R.string.AmericaPortOfSpain
        DeviceCity.AmericaPortoVelho -> R.string.AmericaPortoVelho
        DeviceCity.AmericaPuertoRico -> R.string.AmericaPuertoRico
        DeviceCity.AmericaRainyRiver -> R.string.AmericaRainyRiver
        DeviceCity.AmericaRankinInlet -> R.string.AmericaRankinInlet
        DeviceCity.AmericaRecife -> R.string.AmericaRecife
        DeviceCity.AmericaRegina -> R.string.AmericaRegina
        DeviceCity.AmericaResolute -> R.string.AmericaResolute
        DeviceCity.AmericaRioBranco -> R.string.AmericaRioBranco
        DeviceCity.AmericaSantaIsabel -> R.string.AmericaSantaIsabel
        DeviceCity.AmericaSantarem -> R.string.AmericaSantarem
        DeviceCity.AmericaSantiago -> R.string.AmericaSantiago
        DeviceCity.AmericaSantoDomingo -> R.string.AmericaSantoDomingo
        DeviceCity.AmericaSaoPaulo -> R.string.AmericaSaoPaulo
        DeviceCity.AmericaScoresbysund -> R.string.AmericaScoresbysund
        DeviceCity.AmericaShiprock -> R.string.AmericaShiprock
        DeviceCity.AmericaSitka -> R.string.AmericaSitka
        DeviceCity.AmericaStBarthelemy -> R.string.AmericaStBarthelemy
        DeviceCity.AmericaStJohns -> R.string.AmericaStJohns
        DeviceCity.AmericaStKitts -> R.string.AmericaStKitts
        DeviceCity.AmericaStLucia -> R.string.AmericaStLucia
        DeviceCity.AmericaStThomas -> R.string.AmericaStThomas
        DeviceCity.AmericaStVincent -> R.string.AmericaStVincent
        DeviceCity.AmericaSwiftCurrent -> R.string.AmericaSwiftCurrent
        DeviceCity.AmericaTegucigalpa -> R.string.AmericaTegucigalpa
        DeviceCity.AmericaThule -> R.string.AmericaThule
        DeviceCity.AmericaThunderBay -> R.string.AmericaThunderBay
        DeviceCity.AmericaTijuana -> R.string.AmericaTijuana
        DeviceCity.AmericaToronto -> R.string.AmericaToronto
        DeviceCity.AmericaTortola -> R.string.AmericaTortola
        DeviceCity.AmericaVancouver -> R.string.AmericaVancouver
        DeviceCity.AmericaWhitehorse -> R.string.AmericaWhitehorse
        DeviceCity.AmericaWinnipeg -> R.string.AmericaWinnipeg
        DeviceCity.AmericaYakutat -> R.string.AmericaYakutat
        DeviceCity.AmericaYellowknife -> R.string.AmericaYellowknife
        // The Antarctica-prefixed branches start here. DumontDUrville keeps its capital D and U in
        // the resource name for the same case-sensitivity reason noted above.
        DeviceCity.AntarcticaCasey -> R.string.AntarcticaCasey
        DeviceCity.AntarcticaDavis -> R.string.AntarcticaDavis
        DeviceCity.AntarcticaDumontDUrville -> R.string.AntarcticaDumontDUrville
        DeviceCity.AntarcticaMacquarie -> R.string.AntarcticaMacquarie
        DeviceCity.AntarcticaMawson -> R.string.AntarcticaMawson
        DeviceCity.AntarcticaMcMurdo -> R.string.AntarcticaMcMurdo
        DeviceCity.AntarcticaPalmer -> R.string.AntarcticaPalmer
        DeviceCity.AntarcticaRothera -> R.string.AntarcticaRothera
        DeviceCity.AntarcticaSouthPole -> R.string.AntarcticaSouthPole
        DeviceCity.AntarcticaSyowa -> R.string.AntarcticaSyowa
        DeviceCity.AntarcticaVostok -> R.string.AntarcticaVostok
        // ArcticLongyearbyen is the only Arctic-prefixed constant, so it sits alone between the
        // Antarctica and Asia blocks to keep the list in alphabetical order.
        DeviceCity.ArcticLongyearbyen -> R.string.ArcticLongyearbyen
        // The Asia-prefixed branches start here and end at AsiaYerevan. Each maps to the
        // identically named resource, for example AsiaHoChiMinh to R.string.AsiaHoChiMinh.
        DeviceCity.AsiaAden -> R.string.AsiaAden
        DeviceCity.AsiaAlmaty -> R.string.AsiaAlmaty
        DeviceCity.AsiaAmman -> R.string.AsiaAmman
        DeviceCity.AsiaAnadyr -> R.string.AsiaAnadyr
        DeviceCity.AsiaAqtau -> R.string.AsiaAqtau
        DeviceCity.AsiaAqtobe -> R.string.AsiaAqtobe
        DeviceCity.AsiaAshgabat -> R.string.AsiaAshgabat
        DeviceCity.AsiaBaghdad -> R.string.AsiaBaghdad
        DeviceCity.AsiaBahrain -> R.string.AsiaBahrain
        DeviceCity.AsiaBaku -> R.string.AsiaBaku
        DeviceCity.AsiaBangkok -> R.string.AsiaBangkok
        DeviceCity.AsiaBeirut -> R.string.AsiaBeirut
        DeviceCity.AsiaBishkek -> R.string.AsiaBishkek
        DeviceCity.AsiaBrunei -> R.string.AsiaBrunei
        DeviceCity.AsiaChoibalsan -> R.string.AsiaChoibalsan
        DeviceCity.AsiaChongqing -> R.string.AsiaChongqing
        DeviceCity.AsiaColombo -> R.string.AsiaColombo
        DeviceCity.AsiaDamascus -> R.string.AsiaDamascus
        DeviceCity.AsiaDhaka -> R.string.AsiaDhaka
        DeviceCity.AsiaDili -> R.string.AsiaDili
        DeviceCity.AsiaDubai -> R.string.AsiaDubai
        DeviceCity.AsiaDushanbe -> R.string.AsiaDushanbe
        DeviceCity.AsiaHarbin -> R.string.AsiaHarbin
        DeviceCity.AsiaHoChiMinh -> R.string.AsiaHoChiMinh
        DeviceCity.AsiaHongKong -> R.string.AsiaHongKong
        DeviceCity.AsiaHovd -> R.string.AsiaHovd
        DeviceCity.AsiaIrkutsk -> R.string.AsiaIrkutsk
        DeviceCity.AsiaJakarta -> R.string.AsiaJakarta
        DeviceCity.AsiaJayapura -> R.string.AsiaJayapura
        DeviceCity.AsiaKabul -> R.string.AsiaKabul
        DeviceCity.AsiaKamchatka -> R.string.AsiaKamchatka
        DeviceCity.AsiaKarachi -> R.string.AsiaKarachi
        DeviceCity.AsiaKashgar -> R.string.AsiaKashgar
        DeviceCity.AsiaKathmandu -> R.string.AsiaKathmandu
        DeviceCity.AsiaKolkata -> R.string.AsiaKolkata
        DeviceCity.AsiaKrasnoyarsk -> R.string.AsiaKrasnoyarsk
        DeviceCity.AsiaKualaLumpur -> R.string.AsiaKualaLumpur
        DeviceCity.AsiaKuching -> R.string.AsiaKuching
        DeviceCity.AsiaKuwait -> R.string.AsiaKuwait
        DeviceCity.AsiaMacau -> R.string.AsiaMacau
        DeviceCity.AsiaMagadan -> R.string.AsiaMagadan
        DeviceCity.AsiaMakassar -> R.string.AsiaMakassar
        DeviceCity.AsiaManila -> R.string.AsiaManila
        DeviceCity.AsiaMuscat -> R.string.AsiaMuscat
        DeviceCity.AsiaNicosia -> R.string.AsiaNicosia
        DeviceCity.AsiaNovokuznetsk -> R.string.AsiaNovokuznetsk
        DeviceCity.AsiaNovosibirsk -> R.string.AsiaNovosibirsk
        DeviceCity.AsiaOmsk -> R.string.AsiaOmsk
        DeviceCity.AsiaOral -> R.string.AsiaOral
        DeviceCity.AsiaPhnomPenh -> R.string.AsiaPhnomPenh
        DeviceCity.AsiaPontianak -> R.string.AsiaPontianak
        DeviceCity.AsiaPyongyang -> R.string.AsiaPyongyang
        DeviceCity.AsiaQatar -> R.string.AsiaQatar
        DeviceCity.AsiaQyzylorda -> R.string.AsiaQyzylorda
        DeviceCity.AsiaRangoon -> R.string.AsiaRangoon
        DeviceCity.AsiaRiyadh -> R.string.AsiaRiyadh
        DeviceCity.AsiaSakhalin -> R.string.AsiaSakhalin
        DeviceCity.AsiaSamarkand -> R.string.AsiaSamarkand
        DeviceCity.AsiaSeoul -> R.string.AsiaSeoul
        DeviceCity.AsiaShanghai -> R.string.AsiaShanghai
        DeviceCity.AsiaSingapore -> R.string.AsiaSingapore
        DeviceCity.AsiaTaipei -> R.string.AsiaTaipei
        DeviceCity.AsiaTashkent -> R.string.AsiaTashkent
        DeviceCity.AsiaTbilisi -> R.string.AsiaTbilisi
        DeviceCity.AsiaTehran -> R.string.AsiaTehran
        DeviceCity.AsiaThimphu -> R.string.AsiaThimphu
        DeviceCity.AsiaTokyo -> R.string.AsiaTokyo
        DeviceCity.AsiaUlaanbaatar -> R.string.AsiaUlaanbaatar
        DeviceCity.AsiaUrumqi -> R.string.AsiaUrumqi
        DeviceCity.AsiaVientiane -> R.string.AsiaVientiane
        DeviceCity.AsiaVladivostok -> R.string.AsiaVladivostok
        DeviceCity.AsiaYakutsk -> R.string.AsiaYakutsk
        DeviceCity.AsiaYekaterinburg -> R.string.AsiaYekaterinburg
        DeviceCity.AsiaYerevan -> R.string.AsiaYerevan
        // The Atlantic-prefixed branches start here. AtlanticStHelena and AtlanticStanley differ
        // after "St", and the resource names must keep that difference exactly.
        DeviceCity.AtlanticAzores -> R.string.AtlanticAzores
        DeviceCity.AtlanticBermuda -> R.string.AtlanticBermuda
        DeviceCity.AtlanticCanary -> R.string.AtlanticCanary
        DeviceCity.AtlanticCapeVerde -> R.string.AtlanticCapeVerde
        DeviceCity.AtlanticFaroe -> R.string.AtlanticFaroe
        DeviceCity.AtlanticMadeira -> R.string.AtlanticMadeira
        DeviceCity.AtlanticReykjavik -> R.string.AtlanticReykjavik
        DeviceCity.AtlanticSouthGeorgia -> R.string.AtlanticSouthGeorgia
        DeviceCity.AtlanticStHelena -> R.string.AtlanticStHelena
        DeviceCity.AtlanticStanley -> R.string.AtlanticStanley
        // The Australia-prefixed branches start here. They follow the same identical-name rule as
        // every other region.
        DeviceCity.AustraliaAdelaide -> R.string.AustraliaAdelaide
        DeviceCity.AustraliaBrisbane -> R.string.AustraliaBrisbane
        DeviceCity.AustraliaBrokenHill -> R.string.AustraliaBrokenHill
        DeviceCity.AustraliaCurrie -> R.string.AustraliaCurrie
        DeviceCity.AustraliaDarwin -> R.string.AustraliaDarwin
        DeviceCity.AustraliaEucla -> R.string.AustraliaEucla
        DeviceCity.AustraliaHobart -> R.string.AustraliaHobart
        DeviceCity.AustraliaLindeman -> R.string.AustraliaLindeman
        DeviceCity.AustraliaLordHowe -> R.string.AustraliaLordHowe
        DeviceCity.AustraliaMelbourne -> R.string.AustraliaMelbourne
        DeviceCity.AustraliaPerth -> R.string.AustraliaPerth
        DeviceCity.AustraliaSydney -> R.string.AustraliaSydney
        // The Canada-prefixed constants end in a region word rather than a place name. They still
        // resolve through identically named resources, so the text the user sees comes from the
        // resource files and not from the constant.
        DeviceCity.CanadaAtlantic -> R.string.CanadaAtlantic
        DeviceCity.CanadaCentral -> R.string.CanadaCentral
        DeviceCity.CanadaEastern -> R.string.CanadaEastern
        DeviceCity.CanadaMountain -> R.string.CanadaMountain
        DeviceCity.CanadaNewfoundland -> R.string.CanadaNewfoundland
        DeviceCity.CanadaPacific -> R.string.CanadaPacific
        // The Europe-prefixed branches start here and run through EuropeZurich. This is the
        // longest block after America and Asia.
        DeviceCity.EuropeAmsterdam -> R.string.EuropeAmsterdam
        DeviceCity.EuropeAndorra -> R.string.EuropeAndorra
        DeviceCity.EuropeAthens -> R.string.EuropeAthens
        DeviceCity.EuropeBelgrade -> R.string.EuropeBelgrade
        DeviceCity.EuropeBerlin -> R.string.EuropeBerlin
        DeviceCity.EuropeBratislava -> R.string.EuropeBratislava
        DeviceCity.EuropeBrussels -> R.string.EuropeBrussels
        DeviceCity.EuropeBucharest -> R.string.EuropeBucharest
        DeviceCity.EuropeBudapest -> R.string.EuropeBudapest
        DeviceCity.EuropeChisinau -> R.string.EuropeChisinau
        DeviceCity.EuropeCopenhagen -> R.string.EuropeCopenhagen
        DeviceCity.EuropeDublin -> R.string.EuropeDublin
        DeviceCity.EuropeGibraltar -> R.string.EuropeGibraltar
        DeviceCity.EuropeGuernsey -> R.string.EuropeGuernsey
        DeviceCity.EuropeHelsinki -> R.string.EuropeHelsinki
        DeviceCity.EuropeIsleOfMan -> R.string.EuropeIsleOfMan
        DeviceCity.EuropeIstanbul -> R.string.EuropeIstanbul
        DeviceCity.EuropeJersey -> R.string.EuropeJersey
        DeviceCity.EuropeKaliningrad -> R.string.EuropeKaliningrad
        DeviceCity.EuropeKiev -> R.string.EuropeKiev
        DeviceCity.EuropeLisbon -> R.string.EuropeLisbon
        DeviceCity.EuropeLjubljana -> R.string.EuropeLjubljana
        DeviceCity.EuropeLondon -> R.string.EuropeLondon
        DeviceCity.EuropeLuxembourg -> R.string.EuropeLuxembourg
        DeviceCity.EuropeMadrid -> R.string.EuropeMadrid
        DeviceCity.EuropeMalta -> R.string.EuropeMalta
        DeviceCity.EuropeMariehamn -> R.string.EuropeMariehamn
        DeviceCity.EuropeMinsk -> R.string.EuropeMinsk
        DeviceCity.EuropeMonaco -> R.string.EuropeMonaco
        DeviceCity.EuropeMoscow -> R.string.EuropeMoscow
        DeviceCity.EuropeOslo -> R.string.EuropeOslo
        DeviceCity.EuropeParis -> R.string.EuropeParis
        DeviceCity.EuropePodgorica -> R.string.EuropePodgorica
        DeviceCity.EuropePrague -> R.string.EuropePrague
        DeviceCity.EuropeRiga -> R.string.EuropeRiga
        DeviceCity.EuropeRome -> R.string.EuropeRome
        DeviceCity.EuropeSamara -> R.string.EuropeSamara
        DeviceCity.EuropeSanMarino -> R.string.EuropeSanMarino
        DeviceCity.EuropeSarajevo -> R.string.EuropeSarajevo
        DeviceCity.EuropeSimferopol -> R.string.EuropeSimferopol
        DeviceCity.EuropeSkopje -> R.string.EuropeSkopje
        DeviceCity.EuropeSofia -> R.string.EuropeSofia
        DeviceCity.EuropeStockholm -> R.string.EuropeStockholm
        DeviceCity.EuropeTallinn -> R.string.EuropeTallinn
        DeviceCity.EuropeTirane -> R.string.EuropeTirane
        DeviceCity.EuropeUzhgorod -> R.string.EuropeUzhgorod
        DeviceCity.EuropeVaduz -> R.string.EuropeVaduz
        DeviceCity.EuropeVatican -> R.string.EuropeVatican
        DeviceCity.EuropeVienna -> R.string.EuropeVienna
        DeviceCity.EuropeVilnius -> R.string.EuropeVilnius
        DeviceCity.EuropeVolgograd -> R.string.EuropeVolgograd
        DeviceCity.EuropeWarsaw -> R.string.EuropeWarsaw
        DeviceCity.EuropeZagreb -> R.string.EuropeZagreb
        DeviceCity.EuropeZaporozhye -> R.string.EuropeZaporozhye
        DeviceCity.EuropeZurich -> R.string.EuropeZurich
        // GMT is the one constant with no region prefix. It maps to R.string.GMT, so the string
        // resources must hold an entry with that bare name.
        DeviceCity.GMT -> R.string.GMT
        // The Indian-prefixed branches start here, followed by the Pacific block. Each pairs with
        // its identically named resource.
        DeviceCity.IndianAntananarivo -> R.string.IndianAntananarivo
        DeviceCity.IndianChagos -> R.string.IndianChagos
        DeviceCity.IndianChristmas -> R.string.IndianChristmas
        DeviceCity.IndianCocos -> R.string.IndianCocos
        DeviceCity.IndianComoro -> R.string.IndianComoro
        DeviceCity.IndianKerguelen -> R.string.IndianKerguelen
        DeviceCity.IndianMahe -> R.string.IndianMahe
        DeviceCity.IndianMaldives -> R.string.IndianMaldives
        DeviceCity.IndianMauritius -> R.string.IndianMauritius
        DeviceCity.IndianMayotte -> R.string.IndianMayotte
        DeviceCity.IndianReunion -> R.string.IndianReunion
        // The Pacific-prefixed branches start here and end at PacificWallis.
        DeviceCity.PacificApia -> R.string.PacificApia
        DeviceCity.PacificAuckland -> R.string.PacificAuckland
        DeviceCity.PacificChatham -> R.string.PacificChatham
        DeviceCity.PacificChuuk -> R.string.PacificChuuk
        DeviceCity.PacificEaster -> R.string.PacificEaster
        DeviceCity.PacificEfate -> R.string.PacificEfate
        DeviceCity.PacificEnderbury -> R.string.PacificEnderbury
        DeviceCity.PacificFakaofo -> R.string.PacificFakaofo
        DeviceCity.PacificFiji -> R.string.PacificFiji
        DeviceCity.PacificFunafuti -> R.string.PacificFunafuti
        DeviceCity.PacificGalapagos -> R.string.PacificGalapagos
        DeviceCity.PacificGambier -> R.string.PacificGambier
        DeviceCity.PacificGuadalcanal -> R.string.PacificGuadalcanal
        DeviceCity.PacificGuam -> R.string.PacificGuam
        DeviceCity.PacificHonolulu -> R.string.PacificHonolulu
        DeviceCity.PacificJohnston -> R.string.PacificJohnston
        DeviceCity.PacificKiritimati -> R.string.PacificKiritimati
        DeviceCity.PacificKosrae -> R.string.PacificKosrae
        DeviceCity.PacificKwajalein -> R.string.PacificKwajalein
        DeviceCity.PacificMajuro -> R.string.PacificMajuro
        DeviceCity.PacificMarquesas -> R.string.PacificMarquesas
        DeviceCity.PacificMidway -> R.string.PacificMidway
        DeviceCity.PacificNauru -> R.string.PacificNauru
        DeviceCity.PacificNiue -> R.string.PacificNiue
        DeviceCity.PacificNorfolk -> R.string.PacificNorfolk
        DeviceCity.PacificNoumea -> R.string.PacificNoumea
        DeviceCity.PacificPagoPago -> R.string.PacificPagoPago
        DeviceCity.PacificPalau -> R.string.PacificPalau
        DeviceCity.PacificPitcairn -> R.string.PacificPitcairn
        DeviceCity.PacificPohnpei -> R.string.PacificPohnpei
        DeviceCity.PacificPortMoresby -> R.string.PacificPortMoresby
        DeviceCity.PacificRarotonga -> R.string.PacificRarotonga
        DeviceCity.PacificSaipan -> R.string.PacificSaipan
        DeviceCity.PacificTahiti -> R.string.PacificTahiti
        DeviceCity.PacificTarawa -> R.string.PacificTarawa
        DeviceCity.PacificTongatapu -> R.string.PacificTongatapu
        DeviceCity.PacificWake -> R.string.PacificWake
        DeviceCity.PacificWallis -> R.string.PacificWallis
        // The US-prefixed constants close the list. Like the Canada ones, their names end in a
        // region word, and they resolve through resources in the same way.
        DeviceCity.USAlaska -> R.string.USAlaska
        DeviceCity.USCentral -> R.string.USCentral
        DeviceCity.USEastern -> R.string.USEastern
        DeviceCity.USHawaii -> R.string.USHawaii
        DeviceCity.USMountain -> R.string.USMountain
        // No else follows this last branch; the compiler's exhaustiveness check over the when
        // expression is what makes every constant yield a real resource id.
        DeviceCity.USPacific -> R.string.USPacific
    }
}

/**
 * Returns text of the form "abbreviation, GMT±h:mm". For example, DeviceCity.AsiaKathmandu gives
 * "NPT, GMT+5:45". The text is fixed per constant and is not computed from any date. Callers that
 * need the numeric offset should split on ", " and then on ":". Hours appear with one or two
 * digits ("GMT+5:00" against "GMT+10:00"), so slicing at fixed character positions would misread
 * them.
 */
fun DeviceCity.timeZoneDescription(): String {
    // Starts with a default, and each branch below only overwrites it. Any constant that no branch
    // lists is returned as "NZDT, GMT+13:00". This is the same text the McMurdo, SouthPole and
    // Auckland branch assigns, so the output alone does not show whether a constant was matched.
    var timeZone = "NZDT, GMT+13:00"
    // Used as a statement rather than a value, so its branches assign timeZone instead of
    // returning. The first branch whose list contains the receiver runs and the remaining branches
    // are skipped.
    when (this) {
        // Listing constants with commas makes them share one assignment, so all 22 constants in
        // this list, from AfricaAbidjan to GMT, get "GMT, GMT+0:00". The offset part reads "+0:00"
        // rather than a bare "GMT", which lets a parser treat zero the same way as any other
        // offset.
        DeviceCity.AfricaAbidjan,
        DeviceCity.AfricaAccra,
        DeviceCity.AfricaBamako,
        DeviceCity.AfricaBanjul,
        DeviceCity.AfricaBissau,
        DeviceCity.AfricaConakry,
        DeviceCity.AfricaDakar,
        DeviceCity.AfricaFreetown,
        DeviceCity.AfricaLome,
        DeviceCity.AfricaMonrovia,
        DeviceCity.AfricaNouakchott,
        DeviceCity.AfricaOuagadougou,
        DeviceCity.AfricaSaoTome,
        DeviceCity.AmericaDanmarkshavn,
        DeviceCity.AtlanticReykjavik,
        DeviceCity.AtlanticStHelena,
        DeviceCity.EuropeDublin,
        DeviceCity.EuropeGuernsey,
        DeviceCity.EuropeIsleOfMan,
        DeviceCity.EuropeJersey,
        DeviceCity.EuropeLondon,
        DeviceCity.GMT -> timeZone = "GMT, GMT+0:00"

        // This group all shares "EAT, GMT+3:00", that is, 180 minutes ahead of GMT. The three
        // Indian-prefixed constants at its end get exactly the same text as the African ones.
        DeviceCity.AfricaAddisAbaba,
        DeviceCity.AfricaAsmara,
        DeviceCity.AfricaDarESSalaam,
        DeviceCity.AfricaDjibouti,
        DeviceCity.AfricaJuba,
        DeviceCity.AfricaKampala,
        DeviceCity.AfricaKhartoum,
        DeviceCity.AfricaMogadishu,
        DeviceCity.AfricaNairobi,
        DeviceCity.IndianAntananarivo,
        DeviceCity.IndianComoro,
        DeviceCity.IndianMayotte -> timeZone = "EAT, GMT+3:00"

        // This group shares "CET, GMT+1:00". ArcticLongyearbyen is included here, so its text
        // cannot be told apart from Paris or Berlin.
        DeviceCity.AfricaAlgiers,
        DeviceCity.AfricaCeuta,
        DeviceCity.AfricaTunis,
        DeviceCity.ArcticLongyearbyen,
        DeviceCity.EuropeAmsterdam,
        DeviceCity.EuropeAndorra,
        DeviceCity.EuropeBelgrade,
        DeviceCity.EuropeBerlin,
        DeviceCity.EuropeBratislava,
        DeviceCity.EuropeBrussels,
        DeviceCity.EuropeBudapest,
        DeviceCity.EuropeCopenhagen,
        DeviceCity.EuropeGibraltar,
        DeviceCity.EuropeLjubljana,
        DeviceCity.EuropeLuxembourg,
        DeviceCity.EuropeMadrid,
        DeviceCity.EuropeMalta,
        DeviceCity.EuropeMonaco,
        DeviceCity.EuropeOslo,
        DeviceCity.EuropeParis,
        DeviceCity.EuropePodgorica,
        DeviceCity.EuropePrague,
        DeviceCity.EuropeRome,
        DeviceCity.EuropeSanMarino,
        DeviceCity.EuropeSarajevo,
        DeviceCity.EuropeSkopje,
        DeviceCity.EuropeStockholm,
        DeviceCity.EuropeTirane,
        DeviceCity.EuropeVaduz,
        DeviceCity.EuropeVatican,
        DeviceCity.EuropeVienna,
        DeviceCity.EuropeWarsaw,
        DeviceCity.EuropeZagreb,
        DeviceCity.EuropeZurich -> timeZone = "CET, GMT+1:00"

        // This group also sits at GMT+1:00 but shows the abbreviation WAT. Comparing whole strings
        // to find places with equal offsets would therefore miss the match with the CET group;
        // compare the part after the comma instead.
        DeviceCity.AfricaBangui,
        DeviceCity.AfricaBrazzaville,
        DeviceCity.AfricaDouala,
        DeviceCity.AfricaKinshasa,
        DeviceCity.AfricaLagos,
        DeviceCity.AfricaLibreville,
        DeviceCity.AfricaLuanda,
        DeviceCity.AfricaMalabo,
        DeviceCity.AfricaNdjamena,
        DeviceCity.AfricaNiamey,
        DeviceCity.AfricaPortoNovo -> timeZone = "WAT, GMT+1:00"

        // This group gets "CAT, GMT+2:00". It has the same offset as the EET and SAST groups
        // below, which is another case where equal offsets carry different abbreviations.
        DeviceCity.AfricaBlantyre,
        DeviceCity.AfricaBujumbura,
        DeviceCity.AfricaGaborone,
        DeviceCity.AfricaHarare,
        DeviceCity.AfricaKigali,
        DeviceCity.AfricaLubumbashi,
        DeviceCity.AfricaLusaka,
        DeviceCity.AfricaMaputo -> timeZone = "CAT, GMT+2:00"

        // This group shares "EET, GMT+2:00". It mixes Africa-, Asia- and Europe-prefixed
        // constants, so the region prefix of a constant says nothing reliable about which
        // description it receives.
        DeviceCity.AfricaCairo,
        DeviceCity.AfricaTripoli,
        DeviceCity.AsiaAmman,
        DeviceCity.AsiaBeirut,
        DeviceCity.AsiaDamascus,
        DeviceCity.AsiaNicosia,
        DeviceCity.EuropeAthens,
        DeviceCity.EuropeBucharest,
        DeviceCity.EuropeChisinau,
        DeviceCity.EuropeHelsinki,
        DeviceCity.EuropeIstanbul,
        DeviceCity.EuropeKiev,
        DeviceCity.EuropeMariehamn,
        DeviceCity.EuropeRiga,
        DeviceCity.EuropeSimferopol,
        DeviceCity.EuropeSofia,
        DeviceCity.EuropeTallinn,
        DeviceCity.EuropeUzhgorod,
        DeviceCity.EuropeVilnius,
        DeviceCity.EuropeZaporozhye -> timeZone = "EET, GMT+2:00"

        // This group gets "WET, GMT+0:00". That is zero offset again, the same as the GMT group
        // above but with a different abbreviation.
        DeviceCity.AfricaCasablanca,
        DeviceCity.AfricaElAaiun,
        DeviceCity.AtlanticCanary,
        DeviceCity.AtlanticFaroe,
        DeviceCity.AtlanticMadeira,
        DeviceCity.EuropeLisbon -> timeZone = "WET, GMT+0:00"

        // Johannesburg, Maseru and Mbabane are three separate branches that all assign "SAST,
        // GMT+2:00". The result is the same as if they were one comma-separated branch.
        DeviceCity.AfricaJohannesburg -> timeZone = "SAST, GMT+2:00"
        DeviceCity.AfricaMaseru -> timeZone = "SAST, GMT+2:00"
        DeviceCity.AfricaMbabane -> timeZone = "SAST, GMT+2:00"
        // "WAST, GMT+2:00" is used only for AfricaWindhoek, so nothing else in this function
        // returns that exact text.
        DeviceCity.AfricaWindhoek -> timeZone = "WAST, GMT+2:00"
        // Adak is 600 minutes behind GMT. It shares that offset with the HST branch further down
        // but uses the abbreviation HAST, so it stays a separate branch.
        DeviceCity.AmericaAdak -> timeZone = "HAST, GMT-10:00"

        // The Alaska group shares "AKST, GMT-9:00". USAlaska is listed with the place-named
        // constants, so the region-word constant and the city constants give identical text.
        DeviceCity.AmericaAnchorage,
        DeviceCity.AmericaJuneau,
        DeviceCity.AmericaNome,
        DeviceCity.AmericaSitka,
        DeviceCity.AmericaYakutat,
        DeviceCity.USAlaska -> timeZone = "AKST, GMT-9:00"

        // This is the largest Atlantic-time group and shares "AST, GMT-4:00". The abbreviation AST
        // appears again with GMT+3:00 for the Asia group below, so AST alone does not fix the
        // offset.
        DeviceCity.AmericaAnguilla,
        DeviceCity.AmericaAntigua,
        DeviceCity.AmericaAruba,
        DeviceCity.AmericaBarbados,
        DeviceCity.AmericaBlancSablon,
        DeviceCity.AmericaCuracao,
        DeviceCity.AmericaDominica,
        DeviceCity.AmericaGlaceBay,
        DeviceCity.AmericaGooseBay,
        DeviceCity.AmericaGrenada,
        DeviceCity.AmericaGuadeloupe,
        DeviceCity.AmericaHalifax,
        DeviceCity.AmericaKralendijk,
        DeviceCity.AmericaLowerPrince,
        DeviceCity.AmericaMarigot,
        DeviceCity.AmericaMartinique,
        DeviceCity.AmericaMoncton,
        DeviceCity.AmericaMontserrat,
        DeviceCity.AmericaPortOfSpain,
        DeviceCity.AmericaPuertoRico,
        DeviceCity.AmericaSantoDomingo,
        DeviceCity.AmericaStBarthelemy,
        DeviceCity.AmericaStKitts,
        DeviceCity.AmericaStLucia,
        DeviceCity.AmericaStThomas,
        DeviceCity.AmericaStVincent,
        DeviceCity.AmericaThule,
        DeviceCity.AmericaTortola,
        DeviceCity.AtlanticBermuda,
        DeviceCity.CanadaAtlantic -> timeZone = "AST, GMT-4:00"

        // The Brazil-named group shares "BRT, GMT-3:00". A minus sign means behind GMT, so this is
        // 180 minutes behind.
        DeviceCity.AmericaAraguaina,
        DeviceCity.AmericaBahia,
        DeviceCity.AmericaBelem,
        DeviceCity.AmericaFortaleza,
        DeviceCity.AmericaMaceio,
        DeviceCity.AmericaRecife,
        DeviceCity.AmericaSantarem,
        DeviceCity.AmericaSaoPaulo -> timeZone = "BRT, GMT-3:00"

        // All Argentina-prefixed constants share "ART, GMT-3:00". They match BRT in offset but not
        // in text.
        DeviceCity.AmericaArgentinaBuenosAires,
        DeviceCity.AmericaArgentinaCatamarca,
        DeviceCity.AmericaArgentinaCordoba,
        DeviceCity.AmericaArgentinaJujuy,
        DeviceCity.AmericaArgentinaLaRioja,
        DeviceCity.AmericaArgentinaMendoza,
        DeviceCity.AmericaArgentinaRioGallegos,
        DeviceCity.AmericaArgentinaSalta,
        DeviceCity.AmericaArgentinaSanJuan,
        DeviceCity.AmericaArgentinaSanLuis,
        DeviceCity.AmericaArgentinaTucuman,
        DeviceCity.AmericaArgentinaUshuaia -> timeZone = "ART, GMT-3:00"

        // AmericaAsuncion alone gets "PYST, GMT-3:00". Its abbreviation differs from the other
        // GMT-3:00 entries.
        DeviceCity.AmericaAsuncion -> timeZone = "PYST, GMT-3:00"

        // The Eastern group shares "EST, GMT-5:00". The same EST abbreviation returns later with
        // GMT+10:00 and GMT+11:00 for Australia-prefixed constants, so code must read the offset
        // part rather than infer it from EST.
        DeviceCity.AmericaAtikokan,
        DeviceCity.AmericaCayman,
        DeviceCity.AmericaDetroit,
        DeviceCity.AmericaGrandTurk,
        DeviceCity.AmericaIndianaIndianapolis,
        DeviceCity.AmericaIndianaMarengo,
        DeviceCity.AmericaIndianaPetersburg,
        DeviceCity.AmericaIndianaVevay,
        DeviceCity.AmericaIndianaVincennes,
        DeviceCity.AmericaIndianaWinamac,
        DeviceCity.AmericaIqaluit,
        DeviceCity.AmericaJamaica,
        DeviceCity.AmericaKentuckyLouisville,
        DeviceCity.AmericaKentuckyMonticello,
        DeviceCity.AmericaMontreal,
        DeviceCity.AmericaNassau,
        DeviceCity.AmericaNewYork,
        DeviceCity.AmericaNipigon,
        DeviceCity.AmericaPanama,
        DeviceCity.AmericaPangnirtung,
        DeviceCity.AmericaPortAUPrince,
        DeviceCity.AmericaThunderBay,
        DeviceCity.AmericaToronto,
        DeviceCity.CanadaEastern,
        DeviceCity.USEastern -> timeZone = "EST, GMT-5:00"

        // The Central group shares "CST, GMT-6:00". CST is the most reused abbreviation in this
        // function, also appearing with GMT-5:00, GMT+8:00, GMT+9:30 and GMT+10:30.
        DeviceCity.AmericaBahiaBanderas,
        DeviceCity.AmericaBelize,
        DeviceCity.AmericaCancun,
        DeviceCity.AmericaChicago,
        DeviceCity.AmericaCostaRica,
        DeviceCity.AmericaElSalvador,
        DeviceCity.AmericaGuatemala,
        DeviceCity.AmericaIndianaKnox,
        DeviceCity.AmericaIndianaTellCity,
        DeviceCity.AmericaManagua,
        DeviceCity.AmericaMatamoros,
        DeviceCity.AmericaMenominee,
        DeviceCity.AmericaMerida,
        DeviceCity.AmericaMexicoCity,
        DeviceCity.AmericaMonterrey,
        DeviceCity.AmericaNorthDakotaBeulah,
        DeviceCity.AmericaNorthDakotaCenter,
        DeviceCity.AmericaNorthDakotaNewSalem,
        DeviceCity.AmericaRainyRiver,
        DeviceCity.AmericaRankinInlet,
        DeviceCity.AmericaRegina,
        DeviceCity.AmericaResolute,
        DeviceCity.AmericaSwiftCurrent,
        DeviceCity.AmericaTegucigalpa,
        DeviceCity.AmericaWinnipeg,
        DeviceCity.CanadaCentral,
        DeviceCity.USCentral -> timeZone = "CST, GMT-6:00"

        // This group shares "AMT, GMT-4:00". AsiaYerevan further down also gets AMT, but with
        // GMT+4:00, so the two differ only by the sign.
        DeviceCity.AmericaBoaVista,
        DeviceCity.AmericaCampoGrande,
        DeviceCity.AmericaCuiaba,
        DeviceCity.AmericaManaus,
        DeviceCity.AmericaPortoVelho -> timeZone = "AMT, GMT-4:00"

        // AmericaBogota has its own branch because its abbreviation, COT, is unique, even though
        // other branches also give GMT-5:00.
        DeviceCity.AmericaBogota -> timeZone = "COT, GMT-5:00"

        // The Mountain group shares "MST, GMT-7:00". This is 420 minutes behind GMT.
        DeviceCity.AmericaBoise,
        DeviceCity.AmericaCambridgeBay,
        DeviceCity.AmericaChihuahua,
        DeviceCity.AmericaCreston,
        DeviceCity.AmericaDawsonCreek,
        DeviceCity.AmericaDenver,
        DeviceCity.AmericaEdmonton,
        DeviceCity.AmericaHermosillo,
        DeviceCity.AmericaInuvik,
        DeviceCity.AmericaMazatlan,
        DeviceCity.AmericaOjinaga,
        DeviceCity.AmericaPhoenix,
        DeviceCity.AmericaShiprock,
        DeviceCity.AmericaYellowknife,
        DeviceCity.CanadaMountain,
        DeviceCity.USMountain -> timeZone = "MST, GMT-7:00"

        // This is a half-hour offset. Parsed as sign, hours and minutes, "-4:30" means -(4×60+30)
        // = -270 minutes; the sign applies to both parts, not only to the hours.
        DeviceCity.AmericaCaracas -> timeZone = "VET, GMT-4:30"
        // "GFT, GMT-3:00" is used only for AmericaCayenne.
        DeviceCity.AmericaCayenne -> timeZone = "GFT, GMT-3:00"

        // The Pacific group shares "PST, GMT-8:00". PacificPitcairn is included here, so it
        // returns the same text as AmericaLosAngeles.
        DeviceCity.AmericaDawson,
        DeviceCity.AmericaLosAngeles,
        DeviceCity.AmericaSantaIsabel,
        DeviceCity.AmericaTijuana,
        DeviceCity.AmericaVancouver,
        DeviceCity.AmericaWhitehorse,
        DeviceCity.CanadaPacific,
        DeviceCity.PacificPitcairn,
        DeviceCity.USPacific -> timeZone = "PST, GMT-8:00"

        // Eirunepe and RioBranco are separate branches that both give "ACT, GMT-5:00".
        DeviceCity.AmericaEirunepe -> timeZone = "ACT, GMT-5:00"
        DeviceCity.AmericaGuayaquil -> timeZone = "ECT, GMT-5:00"
        DeviceCity.AmericaGuyana -> timeZone = "GYT, GMT-4:00"
        // Havana reuses the abbreviation CST but with GMT-5:00, one hour off from the CST group
        // above.
        DeviceCity.AmericaHavana -> timeZone = "CST, GMT-5:00"
        DeviceCity.AmericaLaPaz -> timeZone = "BOT, GMT-4:00"
        DeviceCity.AmericaLima -> timeZone = "PET, GMT-5:00"
        // "MeST" and later "ChST" use mixed case. Upper-casing the abbreviation before comparing
        // would turn them into different strings from the ones produced here.
        DeviceCity.AmericaMetlakatla -> timeZone = "MeST, GMT-8:00"
        DeviceCity.AmericaMiquelon -> timeZone = "PMST, GMT-3:00"
        // "-2:00" is 120 minutes behind GMT. It is shared in offset, though not in abbreviation,
        // with AmericaNoronha on the next line and AtlanticSouthGeorgia further down.
        DeviceCity.AmericaMontevideo -> timeZone = "UYST, GMT-2:00"
        DeviceCity.AmericaNoronha -> timeZone = "FNT, GMT-2:00"
        DeviceCity.AmericaParamaribo -> timeZone = "SRT, GMT-3:00"
        DeviceCity.AmericaRioBranco -> timeZone = "ACT, GMT-5:00"
        // "CLST, GMT-3:00" is given both here and for AntarcticaPalmer below, so the two constants
        // produce identical text.
        DeviceCity.AmericaSantiago -> timeZone = "CLST, GMT-3:00"
        DeviceCity.AmericaScoresbysund -> timeZone = "EGT, GMT-1:00"
        // "-3:30" works out to -(3×60+30) = -210 minutes. CanadaNewfoundland further down returns
        // this same string.
        DeviceCity.AmericaStJohns -> timeZone = "NST, GMT-3:30"
        // Casey gets "WST, GMT+8:00", the same text as AustraliaPerth, which is assigned in its
        // own separate branch.
        DeviceCity.AntarcticaCasey -> timeZone = "WST, GMT+8:00"
        // Each Antarctica-prefixed station from here to Mawson has its own abbreviation, so each
        // needs its own single-constant branch.
        DeviceCity.AntarcticaDavis -> timeZone = "DAVT, GMT+7:00"
        DeviceCity.AntarcticaDumontDUrville -> timeZone = "DDUT, GMT+10:00"
        DeviceCity.AntarcticaMacquarie -> timeZone = "MIST, GMT+11:00"
        DeviceCity.AntarcticaMawson -> timeZone = "MAWT, GMT+5:00"
        // This branch assigns exactly the default from the top of the function, so these three
        // constants read the same whether or not they match here. Keeping them listed documents
        // that the value is chosen on purpose rather than left to the fallback.
        DeviceCity.AntarcticaMcMurdo,
        DeviceCity.AntarcticaSouthPole,
        DeviceCity.PacificAuckland -> timeZone = "NZDT, GMT+13:00"

        // AntarcticaPalmer and AntarcticaRothera share the offset GMT-3:00 but carry different
        // abbreviations.
        DeviceCity.AntarcticaPalmer -> timeZone = "CLST, GMT-3:00"
        DeviceCity.AntarcticaRothera -> timeZone = "ROTT, GMT-3:00"
        DeviceCity.AntarcticaSyowa -> timeZone = "SYOT, GMT+3:00"
        DeviceCity.AntarcticaVostok -> timeZone = "VOST, GMT+6:00"

        // The Arabian group shares "AST, GMT+3:00". This is 180 minutes ahead of GMT, and the
        // opposite sign from the Atlantic AST group.
        DeviceCity.AsiaAden,
        DeviceCity.AsiaBaghdad,
        DeviceCity.AsiaBahrain,
        DeviceCity.AsiaKuwait,
        DeviceCity.AsiaQatar,
        DeviceCity.AsiaRiyadh -> timeZone = "AST, GMT+3:00"

        // From here the Asia-prefixed entries are mostly single-constant branches, because each
        // one's abbreviation or offset differs from its neighbours.
        DeviceCity.AsiaAlmaty -> timeZone = "ALMT, GMT+6:00"
        DeviceCity.AsiaAnadyr -> timeZone = "ANAT, GMT+12:00"
        // Aqtau and Aqtobe are separate branches that yield the identical "AQTT, GMT+5:00".
        DeviceCity.AsiaAqtau -> timeZone = "AQTT, GMT+5:00"
        DeviceCity.AsiaAqtobe -> timeZone = "AQTT, GMT+5:00"
        DeviceCity.AsiaAshgabat -> timeZone = "TMT, GMT+5:00"
        DeviceCity.AsiaBaku -> timeZone = "AZT, GMT+4:00"

        // The four constants in this group share "ICT, GMT+7:00". They are combined into one
        // branch because their texts are identical.
        DeviceCity.AsiaBangkok,
        DeviceCity.AsiaHoChiMinh,
        DeviceCity.AsiaPhnomPenh,
        DeviceCity.AsiaVientiane -> timeZone = "ICT, GMT+7:00"

        DeviceCity.AsiaBishkek -> timeZone = "KGT, GMT+6:00"
        DeviceCity.AsiaBrunei -> timeZone = "BNT, GMT+8:00"
        DeviceCity.AsiaChoibalsan -> timeZone = "CHOT, GMT+8:00"

        // These constants share "CST, GMT+8:00", the eastward CST, 480 minutes ahead of GMT.
        // AsiaTaipei and AsiaMacau are included in this group.
        DeviceCity.AsiaChongqing,
        DeviceCity.AsiaHarbin,
        DeviceCity.AsiaKashgar,
        DeviceCity.AsiaMacau,
        DeviceCity.AsiaShanghai,
        DeviceCity.AsiaTaipei,
        DeviceCity.AsiaUrumqi -> timeZone = "CST, GMT+8:00"

        // Colombo and Kolkata both get "IST, GMT+5:30", which is +330 minutes. Because the texts
        // are identical, use stringResourceId when the place itself has to be shown.
        DeviceCity.AsiaColombo -> timeZone = "IST, GMT+5:30"
        DeviceCity.AsiaDhaka -> timeZone = "BDT, GMT+6:00"
        DeviceCity.AsiaDili -> timeZone = "TLT, GMT+9:00"
        DeviceCity.AsiaDubai -> timeZone = "GST, GMT+4:00"
        DeviceCity.AsiaDushanbe -> timeZone = "TJT, GMT+5:00"
        // AsiaHongKong has its own HKT branch even though the CST group next to it has the same
        // +8:00 offset.
        DeviceCity.AsiaHongKong -> timeZone = "HKT, GMT+8:00"
        DeviceCity.AsiaHovd -> timeZone = "HOVT, GMT+7:00"
        DeviceCity.AsiaIrkutsk -> timeZone = "IRKT, GMT+9:00"
        DeviceCity.AsiaJakarta -> timeZone = "WIB, GMT+7:00"
        DeviceCity.AsiaJayapura -> timeZone = "WIT, GMT+9:00"
        // "+4:30" works out to 4×60+30 = 270 minutes ahead, and AsiaKabul is the only constant
        // given that offset here.
        DeviceCity.AsiaKabul -> timeZone = "AFT, GMT+4:30"
        DeviceCity.AsiaKamchatka -> timeZone = "PETT, GMT+12:00"
        DeviceCity.AsiaKarachi -> timeZone = "PKT, GMT+5:00"
        // "+5:45" is 345 minutes ahead, one of the offsets whose minutes are neither 00 nor 30, so
        // code must not assume half-hour steps.
        DeviceCity.AsiaKathmandu -> timeZone = "NPT, GMT+5:45"
        DeviceCity.AsiaKolkata -> timeZone = "IST, GMT+5:30"
        DeviceCity.AsiaKrasnoyarsk -> timeZone = "KRAT, GMT+8:00"
        DeviceCity.AsiaKualaLumpur -> timeZone = "MYT, GMT+8:00"
        // KualaLumpur and Kuching are separate branches that both yield "MYT, GMT+8:00".
        DeviceCity.AsiaKuching -> timeZone = "MYT, GMT+8:00"
        DeviceCity.AsiaMagadan -> timeZone = "MAGT, GMT+12:00"
        DeviceCity.AsiaMakassar -> timeZone = "WITA, GMT+8:00"
        DeviceCity.AsiaManila -> timeZone = "PHT, GMT+8:00"
        DeviceCity.AsiaMuscat -> timeZone = "GST, GMT+4:00"
        DeviceCity.AsiaNovokuznetsk -> timeZone = "NOVT, GMT+7:00"
        DeviceCity.AsiaNovosibirsk -> timeZone = "NOVT, GMT+7:00"
        DeviceCity.AsiaOmsk -> timeZone = "OMST, GMT+7:00"
        DeviceCity.AsiaOral -> timeZone = "ORAT, GMT+5:00"
        // AsiaPontianak returns the same "WIB, GMT+7:00" as AsiaJakarta, which is assigned in a
        // separate branch further up.
        DeviceCity.AsiaPontianak -> timeZone = "WIB, GMT+7:00"
        DeviceCity.AsiaPyongyang -> timeZone = "KST, GMT+9:00"
        DeviceCity.AsiaQyzylorda -> timeZone = "QYZT, GMT+6:00"
        // "+6:30" is 390 minutes ahead. IndianCocos further down also uses this offset, but with
        // the abbreviation CCT.
        DeviceCity.AsiaRangoon -> timeZone = "MMT, GMT+6:30"
        DeviceCity.AsiaSakhalin -> timeZone = "SAKT, GMT+11:00"
        DeviceCity.AsiaSamarkand -> timeZone = "UZT, GMT+5:00"
        // AsiaSeoul and AsiaPyongyang both yield "KST, GMT+9:00" from separate branches.
        DeviceCity.AsiaSeoul -> timeZone = "KST, GMT+9:00"
        DeviceCity.AsiaSingapore -> timeZone = "SGT, GMT+8:00"
        DeviceCity.AsiaTashkent -> timeZone = "UZT, GMT+5:00"
        DeviceCity.AsiaTbilisi -> timeZone = "GET, GMT+4:00"
        // "+3:30" is 210 minutes ahead. It is the only +3:30 value in this function.
        DeviceCity.AsiaTehran -> timeZone = "IRST, GMT+3:30"
        DeviceCity.AsiaThimphu -> timeZone = "BTT, GMT+6:00"
        DeviceCity.AsiaTokyo -> timeZone = "JST, GMT+9:00"
        DeviceCity.AsiaUlaanbaatar -> timeZone = "ULAT, GMT+8:00"
        DeviceCity.AsiaVladivostok -> timeZone = "VLAT, GMT+11:00"
        DeviceCity.AsiaYakutsk -> timeZone = "YAKT, GMT+10:00"
        DeviceCity.AsiaYekaterinburg -> timeZone = "YEKT, GMT+6:00"
        DeviceCity.AsiaYerevan -> timeZone = "AMT, GMT+4:00"
        // Azores and CapeVerde both sit at GMT-1:00 with different abbreviations.
        // AmericaScoresbysund above also uses that offset.
        DeviceCity.AtlanticAzores -> timeZone = "AZOT, GMT-1:00"
        DeviceCity.AtlanticCapeVerde -> timeZone = "CVT, GMT-1:00"
        DeviceCity.AtlanticSouthGeorgia -> timeZone = "GST, GMT-2:00"
        DeviceCity.AtlanticStanley -> timeZone = "FKST, GMT-3:00"
        // Adelaide and BrokenHill share "CST, GMT+10:30", which is 630 minutes ahead.
        // AustraliaDarwin gets CST with GMT+9:30, so the same abbreviation covers two offsets
        // within the Australia-prefixed constants alone.
        DeviceCity.AustraliaAdelaide -> timeZone = "CST, GMT+10:30"
        DeviceCity.AustraliaBrisbane -> timeZone = "EST, GMT+10:00"
        DeviceCity.AustraliaBrokenHill -> timeZone = "CST, GMT+10:30"
        // These four constants get "EST, GMT+11:00". AustraliaBrisbane and AustraliaLindeman get
        // EST with GMT+10:00, so Australia-prefixed EST texts differ by an hour depending on the
        // constant.
        DeviceCity.AustraliaCurrie,
        DeviceCity.AustraliaHobart,
        DeviceCity.AustraliaMelbourne,
        DeviceCity.AustraliaSydney -> timeZone = "EST, GMT+11:00"

        DeviceCity.AustraliaDarwin -> timeZone = "CST, GMT+9:30"
        // "+8:45" is 525 minutes ahead, another quarter-hour offset like Kathmandu and Chatham.
        DeviceCity.AustraliaEucla -> timeZone = "CWST, GMT+8:45"
        DeviceCity.AustraliaLindeman -> timeZone = "EST, GMT+10:00"
        // LordHowe gets "LHST, GMT+11:00". It has the same offset as the Australia EST group but
        // keeps its own abbreviation.
        DeviceCity.AustraliaLordHowe -> timeZone = "LHST, GMT+11:00"
        DeviceCity.AustraliaPerth -> timeZone = "WST, GMT+8:00"
        // CanadaNewfoundland returns the same text as AmericaStJohns. It is kept as its own branch
        // because the two constants sit in different alphabetical regions of this list.
        DeviceCity.CanadaNewfoundland -> timeZone = "NST, GMT-3:30"
        DeviceCity.EuropeKaliningrad -> timeZone = "FET, GMT+3:00"
        DeviceCity.EuropeMinsk -> timeZone = "FET, GMT+3:00"
        // Moscow, Samara and Volgograd each have their own branch with a distinct abbreviation,
        // although all three give GMT+4:00.
        DeviceCity.EuropeMoscow -> timeZone = "MSK, GMT+4:00"
        DeviceCity.EuropeSamara -> timeZone = "SAMT, GMT+4:00"
        DeviceCity.EuropeVolgograd -> timeZone = "VOLT, GMT+4:00"
        // The Indian-prefixed constants not already placed in the EAT group above each get their
        // own branch here.
        DeviceCity.IndianChagos -> timeZone = "IOT, GMT+6:00"
        DeviceCity.IndianChristmas -> timeZone = "CXT, GMT+7:00"
        DeviceCity.IndianCocos -> timeZone = "CCT, GMT+6:30"
        DeviceCity.IndianKerguelen -> timeZone = "TFT, GMT+5:00"
        DeviceCity.IndianMahe -> timeZone = "SCT, GMT+4:00"
        DeviceCity.IndianMaldives -> timeZone = "MVT, GMT+5:00"
        DeviceCity.IndianMauritius -> timeZone = "MUT, GMT+4:00"
        DeviceCity.IndianReunion -> timeZone = "RET, GMT+4:00"
        // "+14:00" is 840 minutes ahead and, together with PacificKiritimati, the largest offset
        // in this function. The strings here range from GMT-11:00 to GMT+14:00.
        DeviceCity.PacificApia -> timeZone = "WSDT, GMT+14:00"
        // "+13:45" works out to 13×60+45 = 825 minutes ahead. This is the two-digit-hour case
        // combined with nonzero minutes, which a fixed-width parser would misread.
        DeviceCity.PacificChatham -> timeZone = "CHADT, GMT+13:45"
        DeviceCity.PacificChuuk -> timeZone = "CHUT, GMT+10:00"
        DeviceCity.PacificEaster -> timeZone = "EASST, GMT-5:00"
        DeviceCity.PacificEfate -> timeZone = "VUT, GMT+11:00"
        // Enderbury, Fakaofo and Tongatapu give GMT+13:00, the same offset as the default, but
        // with their own abbreviations.
        DeviceCity.PacificEnderbury -> timeZone = "PHOT, GMT+13:00"
        DeviceCity.PacificFakaofo -> timeZone = "TKT, GMT+13:00"
        DeviceCity.PacificFiji -> timeZone = "FJT, GMT+12:00"
        DeviceCity.PacificFunafuti -> timeZone = "TVT, GMT+12:00"
        // Galapagos and Easter are Pacific-prefixed constants that still get negative offsets, so
        // the region prefix does not predict the sign.
        DeviceCity.PacificGalapagos -> timeZone = "GALT, GMT-6:00"
        DeviceCity.PacificGambier -> timeZone = "GAMT, GMT-9:00"
        DeviceCity.PacificGuadalcanal -> timeZone = "SBT, GMT+11:00"
        // Guam and Saipan are separate branches that both yield "ChST, GMT+10:00". ChST is in
        // mixed case like MeST.
        DeviceCity.PacificGuam -> timeZone = "ChST, GMT+10:00"
        // This group shares "HST, GMT-10:00". USHawaii is listed with the place-named constants,
        // so it returns the same text they do.
        DeviceCity.PacificHonolulu,
        DeviceCity.PacificJohnston,
        DeviceCity.USHawaii -> timeZone = "HST, GMT-10:00"

        DeviceCity.PacificKiritimati -> timeZone = "LINT, GMT+14:00"
        DeviceCity.PacificKosrae -> timeZone = "KOST, GMT+11:00"
        DeviceCity.PacificKwajalein -> timeZone = "MHT, GMT+12:00"
        DeviceCity.PacificMajuro -> timeZone = "MHT, GMT+12:00"
        // "-9:30" works out to -(9×60+30) = -570 minutes, a negative half-hour offset like
        // Caracas.
        DeviceCity.PacificMarquesas -> timeZone = "MART, GMT-9:30"
        // Midway and PagoPago both yield "SST, GMT-11:00", the lowest offset in this function.
        // PacificNiue also gets GMT-11:00, but under the abbreviation NUT.
        DeviceCity.PacificMidway -> timeZone = "SST, GMT-11:00"
        DeviceCity.PacificNauru -> timeZone = "NRT, GMT+12:00"
        DeviceCity.PacificNiue -> timeZone = "NUT, GMT-11:00"
        // "+11:30" is 690 minutes ahead. It is the only +11:30 value here.
        DeviceCity.PacificNorfolk -> timeZone = "NFT, GMT+11:30"
        DeviceCity.PacificNoumea -> timeZone = "NCT, GMT+11:00"
        DeviceCity.PacificPagoPago -> timeZone = "SST, GMT-11:00"
        DeviceCity.PacificPalau -> timeZone = "PWT, GMT+9:00"
        DeviceCity.PacificPohnpei -> timeZone = "PONT, GMT+11:00"
        DeviceCity.PacificPortMoresby -> timeZone = "PGT, GMT+10:00"
        // Rarotonga and Tahiti share GMT-10:00 with the HST group but keep separate abbreviations,
        // so they stay separate branches.
        DeviceCity.PacificRarotonga -> timeZone = "CKT, GMT-10:00"
        DeviceCity.PacificSaipan -> timeZone = "ChST, GMT+10:00"
        DeviceCity.PacificTahiti -> timeZone = "TAHT, GMT-10:00"
        DeviceCity.PacificTarawa -> timeZone = "GILT, GMT+12:00"
        DeviceCity.PacificTongatapu -> timeZone = "TOT, GMT+13:00"
        // Wake and Wallis close the list, each with its own abbreviation at GMT+12:00, an offset
        // shared by several Pacific entries above.
        DeviceCity.PacificWake -> timeZone = "WAKT, GMT+12:00"
        DeviceCity.PacificWallis -> timeZone = "WFT, GMT+12:00"
    }
    // timeZone now holds either the text from the matching branch or, for an unlisted constant,
    // the NZDT default set at the start.
    return timeZone
}
